package net;

import java.util.Iterator;

public class SelectByNameAction
extends Command {
    private static final String[] labels;

    @Override
    public String getName() {
        return labels[1];
    }

    @Override
    public String[] getAliases() {
        return new String[]{labels[0], ""};
    }

    @Override
    public void execute(String[] args) throws Exception {
        this.findEntry(args[1]).toggle();
        ChatUtil.sendChat(labels[2] + this.findEntry(args[1]).getName());
    }

    private Module3 findEntry(String string) {
        Entity2[] current = ListCommand.getCurrent();
        Iterator iterator = GameBootstrap.getInstance().getModules().getAll().iterator();
        boolean checkNext = current == null;
        while (true) {
            if (checkNext && !iterator.hasNext()) {
                return null;
            }
            Module3 entry = (Module3)iterator.next();
            if (entry.getName().replace(" ", "").equalsIgnoreCase(string)) {
                return entry;
            }
            checkNext = true;
        }
    }

    // Decodes the obfuscated label table
    static {
        String[] arrstring = new String[3];
        int n = 0;
        String string = "";
        int n2 = "".length();
        char c = '\u0006';
        int n3 = -1;
        while (true) {
            n3++;
            char[] chars = string.substring(n3, n3 + c).toCharArray();
            int key = 44;
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 7;
                        break;
                    }
                    case 1: {
                        mask = 57;
                        break;
                    }
                    case 2: {
                        mask = 98;
                        break;
                    }
                    case 3: {
                        mask = 22;
                        break;
                    }
                    case 4: {
                        mask = 96;
                        break;
                    }
                    case 5: {
                        mask = 96;
                        break;
                    }
                    default: {
                        mask = 93;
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
