package net;

import java.util.concurrent.Callable;

class LabelTask implements Callable {
    final ParticleManager owner;
    private final int index;
    private static final String label;
    private static final String[] strings;

    static {
        strings = decodeStrings();
        label = strings[2];
    }

    LabelTask(final ParticleManager owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    public String describe() throws Exception {
        final int mode = ParticleManager.getGuardValue();
        if (mode != 0) {
            if (this.index == 0) {
                return LabelTask.strings[4];
            }
            if (this.index == 1) {
                return LabelTask.strings[3];
            }
            if (this.index == 3) {
                return LabelTask.strings[1];
            }
        }
        else if (this.index == 1) {
            return LabelTask.strings[1];
        }
        return String.valueOf(String.valueOf(new StringBuilder().append(LabelTask.strings[0]).append(this.index)));
    }

    @Override
    public Object call() throws Exception {
        return this.describe();
    }

    // decodes the class's string table from two encoded sources
    private static String[] decodeStrings() {
        final String[] table = new String[5];
        int count = 0;
        String source = "";
        int sourceLength = source.length();
        char partLength = '\n';
        int pos = -1;
    outer:
        while (true) {
            int key = 105;
            pos++;
            String part = source.substring(pos, pos + partLength);
            int mode = -1;
            while (true) {
                final char[] chars = part.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0: {
                            mask = 2;
                            break;
                        }
                        case 1: {
                            mask = 68;
                            break;
                        }
                        case 2: {
                            mask = 125;
                            break;
                        }
                        case 3: {
                            mask = 120;
                            break;
                        }
                        case 4: {
                            mask = 77;
                            break;
                        }
                        case 5: {
                            mask = 4;
                            break;
                        }
                        default: {
                            mask = 14;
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
                    partLength = '\u000f';
                    pos = -1;
                }
                key = 96;
                pos++;
                part = source.substring(pos, pos + partLength);
                mode = 0;
            }
        }
    }
}
