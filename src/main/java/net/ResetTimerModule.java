package net;

public class ResetTimerModule
extends Module3 {
    private static final String moduleName;

    public ResetTimerModule() {
        super(moduleName, Category.PLAYER);
    }

    @EventHandler2
    public void onPacket(PlaceholderBlock event) {
        mc.rightClickDelayTimer = 0;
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
                    key = 71;
                    break;
                }
                case 1: {
                    key = 12;
                    break;
                }
                case 2: {
                    key = 105;
                    break;
                }
                case 3: {
                    key = 22;
                    break;
                }
                case 4: {
                    key = 109;
                    break;
                }
                case 5: {
                    key = 125;
                    break;
                }
                default: {
                    key = 67;
                }
            }
            chars[index] = (char) (chars[index] ^ (117 ^ key));
            index++;
        }
    }
}
