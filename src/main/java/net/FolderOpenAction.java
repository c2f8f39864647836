package net;

public class FolderOpenAction
extends Command {
    private static final String[] labels;

    @Override
    public String getName() {
        return labels[1];
    }

    @Override
    public String[] getAliases() {
        return new String[]{labels[2], labels[0]};
    }

    @Override
    public void execute(String[] args) throws Exception {
        FileOpener.open(Minecraft2.getInstance().getStorage().getDirectory());
    }

    // Decodes the obfuscated label table
    static {
        String[] arrstring = new String[3];
        int n = 0;
        String string = "";
        int n2 = "".length();
        char c = '\u0004';
        int n3 = -1;
        while (true) {
            n3++;
            char[] chars = string.substring(n3, n3 + c).toCharArray();
            int key = 92;
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 54;
                        break;
                    }
                    case 1: {
                        mask = 25;
                        break;
                    }
                    case 2: {
                        mask = 10;
                        break;
                    }
                    case 3: {
                        mask = 10;
                        break;
                    }
                    case 4: {
                        mask = 53;
                        break;
                    }
                    case 5: {
                        mask = 62;
                        break;
                    }
                    default: {
                        mask = 72;
                    }
                }
                chars[i] = (char)(chars[i] ^ (key ^ mask));
            }
            arrstring[n++] = new String(chars).intern();
            if ((n3 += c) < n2) {
                c = string.charAt(n3);
                continue;
            }
            break;
        }
        labels = arrstring;
    }
}
