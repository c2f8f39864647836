package net;

import java.util.concurrent.Callable;

class SystemInfoTask2 implements Callable {
    final CrashReport owner;
    private static final String[] keys;

    static {
        // Decodes the string table: each part is prefixed by its length and xored with a rotating key
        final String[] decoded = new String[3];
        int count = 0;
        final String encoded = "";
        final int length = encoded.length();
        char partLength = '\u000b';
        int offset = -1;
        while (true) {
            ++offset;
            final char[] chars = encoded.substring(offset, offset + partLength).toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                final int key;
                switch (j % 7) {
                    case 0: {
                        key = 115;
                        break;
                    }
                    case 1: {
                        key = 2;
                        break;
                    }
                    case 2: {
                        key = 70;
                        break;
                    }
                    case 3: {
                        key = 20;
                        break;
                    }
                    case 4: {
                        key = 39;
                        break;
                    }
                    case 5: {
                        key = 106;
                        break;
                    }
                    default: {
                        key = 40;
                        break;
                    }
                }
                chars[j] = (char)(chars[j] ^ (9 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < length) {
                partLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        keys = decoded;
    }
    
    SystemInfoTask2(final CrashReport owner) {
        this.owner = owner;
    }
    
    @Override
    public Object call() throws Exception {
        return this.describe();
    }
    
    public String describe() {
        final String[] keys;
        return new StringBuilder(String.valueOf(System.getProperty((keys = SystemInfoTask2.keys)[1]))).append(keys[2]).append(System.getProperty(keys[0])).toString();
    }
}
