/*
 * Wraps an item stack so its metadata can be produced as a string through the Callable interface;
 * call() delegates to describe(), which returns the stack's metadata in decimal via
 * String.valueOf.
 */
package net;

import java.util.concurrent.Callable;

class DescribeTask implements Callable
{
    final ScreenRenderer2 owner;
    
    private static final String label;
    private final ItemStack source;
    
    static {
        // Each character is XOR-ed with 31 combined with a key picked by its index modulo 7, and
        // the result is interned into label.
        final char[] charArray = "".toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            int key;
            switch (i % 7) {
                case 0: {
                    key = 78;
                    break;
                }
                case 1: {
                    key = 110;
                    break;
                }
                case 2: {
                    key = 66;
                    break;
                }
                case 3: {
                    key = 27;
                    break;
                }
                case 4: {
                    key = 14;
                    break;
                }
                case 5: {
                    key = 25;
                    break;
                }
                default: {
                    key = 97;
                    break;
                }
            }
            charArray[i] = (char)(charArray[i] ^ (31 ^ key));
        }
        label = new String(charArray).intern();
    }
    
    DescribeTask(final ScreenRenderer2 owner, final ItemStack source) {
        this.owner = owner;
        this.source = source;
    }
    
    public String describe() throws Exception {
        return String.valueOf(this.source.getMetadata());
    }
    
    @Override
    public Object call() throws Exception {
        return this.describe();
    }
}
