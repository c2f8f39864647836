package net;

import java.util.concurrent.Callable;

class InfoTask implements Callable {
    final LevelData owner;

    InfoTask(final LevelData owner) {
        this.owner = owner;
    }

    public String describe() throws Exception {
        String s = LevelData.getKey();
        String s2 = InfoTask.strings[3];
        try {
            if (s == null) {
                s2 = InfoTask.strings[1];
            }
            else {
                switch (LevelData.thunderTimeOf(this.owner)) {
                    case 19132: {
                        s2 = InfoTask.strings[0];
                        break;
                    }
                    case 19133: {
                        s2 = InfoTask.strings[1];
                        break;
                    }
                }
            }
        }
        catch (Throwable ignored) {
        }
        return String.format(InfoTask.strings[2], LevelData.thunderTimeOf(this.owner), s2);
    }

    @Override
    public Object call() throws Exception {
        return this.describe();
    }
    private static final String[] strings;

    static {
        strings = decodeStrings();
    }

    // decodes the class's string table from two encoded sources
    private static String[] decodeStrings() {
        final String[] table = new String[4];
        int count = 0;
        String source = "";
        int sourceLength = source.length();
        char partLength = '\b';
        int pos = -1;
    outer:
        while (true) {
            int key = 34;
            pos++;
            String part = source.substring(pos, pos + partLength);
            int mode = -1;
            while (true) {
                final char[] chars = part.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0: {
                            mask = 25;
                            break;
                        }
                        case 1: {
                            mask = 117;
                            break;
                        }
                        case 2: {
                            mask = 6;
                            break;
                        }
                        case 3: {
                            mask = 65;
                            break;
                        }
                        case 4: {
                            mask = 69;
                            break;
                        }
                        case 5: {
                            mask = 72;
                            break;
                        }
                        default: {
                            mask = 17;
                            break;
                        }
                    }
                    chars[j] = (char)(chars[j] ^ (key ^ mask));
                }
                table[count++] = new String(chars).intern();
                pos += partLength;
                if (mode == 0) {
                    if (pos >= sourceLength) {
                        return table;
                    }
                    partLength = source.charAt(pos);
                }
                else {
                    if (pos < sourceLength) {
                        partLength = source.charAt(pos);
                        continue outer;
                    }
                    source = "";
                    sourceLength = source.length();
                    partLength = '\u000b';
                    pos = -1;
                }
                key = 69;
                pos++;
                part = source.substring(pos, pos + partLength);
                mode = 0;
            }
        }
    }
}
