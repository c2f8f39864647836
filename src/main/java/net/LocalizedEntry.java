/*
 * Supplies the names for a SlotInventory subclass from a two-entry table built when the class
 * loads. getName2 returns the inherited fallbackName when a custom name is set and the first table
 * entry otherwise, while getName returns the second entry.
 */
package net;

public class LocalizedEntry extends SlotInventory
{
    private static final String[] NAMES;
    
    @Override
    public String getName2() {
        if (this.hasCustomName()) {
            return this.fallbackName;
        }
        return LocalizedEntry.NAMES[0];
    }
    
    @Override
    public String getName() {
        return LocalizedEntry.NAMES[1];
    }
    
    static {
        // The source is read as segments: the first is 17 characters long, and after each segment
        // the next character gives the following segment's length and is skipped, until the index
        // reaches the source length.
        final String[] names = new String[2];
        int n = 0;
        final String s = "";
        final int length = "".length();
        char c = '\u0011';
        int index = -1;
        while (true) {
            ++index;
            final char[] chars = s.substring(index, index + c).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                int key;
                switch (i % 7) {
                    case 0: {
                        key = 95;
                        break;
                    }
                    case 1: {
                        key = 94;
                        break;
                    }
                    case 2: {
                        key = 20;
                        break;
                    }
                    case 3: {
                        key = 41;
                        break;
                    }
                    case 4: {
                        key = 30;
                        break;
                    }
                    case 5: {
                        key = 55;
                        break;
                    }
                    default: {
                        key = 104;
                        break;
                    }
                }
                // Each character is XOR-ed with 126 combined with a key chosen by its index modulo
                // 7, and the interned result is stored in order in names.
                chars[i] = (char)(chars[i] ^ (126 ^ key));
            }
            names[n++] = new String(chars).intern();
            if ((index += c) < length) {
                c = s.charAt(index);
                continue;
            }
            break;
        }
        NAMES = names;
    }
}
