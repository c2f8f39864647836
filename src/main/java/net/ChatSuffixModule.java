package net;

import java.util.concurrent.ThreadLocalRandom;

public class ChatSuffixModule
extends Module3 {
    private static final String moduleName;

    public ChatSuffixModule() {
        super(moduleName, Category.PLAYER);
    }

    @EventHandler2
    public void onPacket(PacketEvent event) {
        try {
            try {
                if (!(event.getPacket() instanceof StringPacket)) return;
                StringPacket stringPacket = (StringPacket)event.getPacket();
                String string = stringPacket.getText();
                try {
                    if (string.startsWith("") || string.startsWith("")) {
                        return;
                    }
                }
                catch (WrappedReportException wrappedReportException) {
                    throw ChatSuffixModule.rethrow(wrappedReportException);
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (char c : string.toCharArray()) {
                    stringBuilder.append(c).append(ThreadLocalRandom.current().nextBoolean() ? "" : "");
                }
                stringPacket.setText(stringBuilder.toString());
                return;
            }
            catch (WrappedReportException wrappedReportException) {
                throw ChatSuffixModule.rethrow(wrappedReportException);
            }
        }
        catch (WrappedReportException wrappedReportException) {
            throw ChatSuffixModule.rethrow(wrappedReportException);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException wrappedReportException) {
        return wrappedReportException;
    }

    // Decodes the module name.
    static {
        char[] chars = "".toCharArray();
        int index = 0;
        while (true) {
            if (chars.length <= index) {
                moduleName = new String(chars).intern();
                break;
            }
            int key;
            switch (index % 7) {
                case 0: {
                    key = 7;
                    break;
                }
                case 1: {
                    key = 86;
                    break;
                }
                case 2: {
                    key = 20;
                    break;
                }
                case 3: {
                    key = 43;
                    break;
                }
                case 4: {
                    key = 83;
                    break;
                }
                case 5: {
                    key = 16;
                    break;
                }
                default: {
                    key = 90;
                }
            }
            chars[index] = (char) (chars[index] ^ (107 ^ key));
            index++;
        }
    }
}
