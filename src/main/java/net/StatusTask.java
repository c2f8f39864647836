package net;

import java.util.concurrent.Callable;

class StatusTask implements Callable {
    final GameClient2 cache;
    private static final String[] strings;
    private static final String prefix;

    static {
        // Decodes the string table: each part is prefixed by its length and xored with a rotating key
        final String[] decoded = new String[2];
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
                        key = 9;
                        break;
                    }
                    case 1: {
                        key = 85;
                        break;
                    }
                    case 2: {
                        key = 1;
                        break;
                    }
                    case 3: {
                        key = 13;
                        break;
                    }
                    case 4: {
                        key = 103;
                        break;
                    }
                    case 5: {
                        key = 32;
                        break;
                    }
                    default: {
                        key = 89;
                        break;
                    }
                }
                chars[j] = (char)(chars[j] ^ (25 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < length) {
                partLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
        prefix = StatusTask.strings[0];
    }
    
    StatusTask(final GameClient2 cache) {
        this.cache = cache;
    }
    
    @Override
    public Object call() throws Exception {
        return this.describe();
    }
    
    public String describe() {
        return new StringBuilder(String.valueOf(GameClient2.getPendingAdds(this.cache).size())).append(StatusTask.strings[1]).append(GameClient2.getPendingAdds(this.cache).toString()).toString();
    }
}
