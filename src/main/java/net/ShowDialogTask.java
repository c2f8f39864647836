package net;

class ShowDialogTask implements Runnable {
    final ConnectionInfo owner;
    private final String title;
    private final String message;
    private static final String[] stringTable;

    static {
        // Decodes the masked string table
        String[] table = new String[2];
        int index = 0;
        String encoded = "";
        int length = "".length();
        char chunkLength = '\u001f';
        int pos = -1;

        while (true) {
            ++pos;
            char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 51;
                        break;
                    case 1:
                        mask = 51;
                        break;
                    case 2:
                        mask = 83;
                        break;
                    case 3:
                        mask = 104;
                        break;
                    case 4:
                        mask = 81;
                        break;
                    case 5:
                        mask = 79;
                        break;
                    default:
                        mask = 32;
                        break;
                }

                chars[j] = (char) (chars[j] ^ (72 ^ mask));
            }

            table[index++] = new String(chars).intern();
            if ((pos += chunkLength) >= length) {
                break;
            }

            chunkLength = encoded.charAt(pos);
        }

        stringTable = table;
    }

    ShowDialogTask(ConnectionInfo owner, String title, String message) {
        this.owner = owner;
        this.title = title;
        this.message = message;
    }

    static ConnectionInfo getOwner(ShowDialogTask task) {
        return task.owner;
    }

    @Override
    public void run() {
        Minecraft2 minecraft = this.owner.minecraft;
        ConnectionResponder responder = new ConnectionResponder(this, this.title, this.message);
        String[] strings = stringTable;
        minecraft.showScreen(new ConfirmScreen(responder, TranslationHolder.translate(strings[0], new Object[0]), TranslationHolder.translate(strings[1], new Object[0]), 0));
    }
}
