/*
 * Command exception carrying a message and format arguments. The no-argument form uses a
 * class-wide default message that is built once, when the class loads.
 */
package net;

public class LocalizedTextException extends CommandException
{
    private static final String DEFAULT_MESSAGE;
    
    public LocalizedTextException() {
        // Uses the default message with no format arguments.
        this(LocalizedTextException.DEFAULT_MESSAGE, new Object[0]);
    }
    
    public LocalizedTextException(final String s, final Object[] array) {
        super(s, array);
    }
    
    static {
        final int n = 67;
        final char[] array = "".toCharArray();
        // Each character is XORed with 67 XOR a value picked by its position modulo 7, so the key
        // repeats every seven characters. Applying the same step again restores the input.
        for(int i = 0; i < array.length; ++i) {
            int ch;
            switch (i % 7) {
                case 0: {
                    ch = 99;
                    break;
                }
                case 1: {
                    ch = 83;
                    break;
                }
                case 2: {
                    ch = 73;
                    break;
                }
                case 3: {
                    ch = 4;
                    break;
                }
                case 4: {
                    ch = 90;
                    break;
                }
                case 5: {
                    ch = 125;
                    break;
                }
                default: {
                    ch = 8;
                    break;
                }
            }
            array[i] = (char)(array[i] ^ (n ^ ch));
        }
        // The built message is interned, so every default-constructed exception shares one String
        // instance.
        DEFAULT_MESSAGE = new String(array).intern();
    }
}
