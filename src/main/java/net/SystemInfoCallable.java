/*
 * Supplies a crash report section as a Callable: call() returns one line built from three JVM
 * system properties joined by two separators. The property keys and separators come from a string
 * table filled once by the static initializer, which decodes them from embedded text. The
 * CrashReport passed in is only stored.
 */
package net;

import java.util.concurrent.Callable;

class SystemInfoCallable implements Callable
{
    final CrashReport source;
    private static final String[] strings;
    private static final String decodedString;

    SystemInfoCallable(final CrashReport source) {
        this.source = source;
    }
    
    public String getSystemInfo() {
        // Slots 2, 4 and 5 serve as property names and slots 0 and 1 as the text between them;
        // slot 3 goes to decodedString instead.
        return System.getProperty(SystemInfoCallable.strings[2]) + SystemInfoCallable.strings[0] + System.getProperty(SystemInfoCallable.strings[4]) + SystemInfoCallable.strings[1] + System.getProperty(SystemInfoCallable.strings[5]);
    }

    @Override
    public Object call() throws Exception {
        return this.getSystemInfo();
    }

    // decodes length-prefixed chunks of two embedded inputs, each with its own seed
    static {
        String[] decoded = new String[6];
        String input = "";
        int length = input.length();
        
        // The first chunk is 2 chars long. After each chunk, the next char of the input gives the
        // length of the following chunk, so every later chunk is preceded by its own length char.
        int position = 0, currentChar = -1, key = 2, seed = 6;
        while(true) {
            currentChar++;
            char[] chars = input.substring(currentChar, currentChar + key).toCharArray();
            for(int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                case 0: mask = 44; break;
                case 1: mask = 102; break;
                case 2: mask = 108; break;
                case 3: mask = 67; break;
                case 4: mask = 121; break;
                case 5: mask = 120; break;
                default: mask = 106; break;
                }
                chars[i] = (char) (chars[i] ^ (seed ^ mask));
            }
            
            String decodedStr = new String(chars).intern();
            decoded[position++] = decodedStr;
            
            if((currentChar += key) < length) {
                key = input.charAt(currentChar);
            }
            else if(seed == 6) {
                input = "";
                length = input.length();
                key = 7;
                currentChar = -1;
                seed = 56;
            }
            else
                break;
        }
        
        strings = decoded;
        decodedString = strings[3];
    }
}
