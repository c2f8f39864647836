package net;

public class SensitivityOption extends Module {

    private static int[] flags;
    private static final String[] strings;
    private final SizedWidget sensitivity;

    // Decodes the module's name table
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        setFlags(new int[2]);
        char chunkLength = '\u000b';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 82;
                        break;
                    case 1:
                        mask = 52;
                        break;
                    case 2:
                        mask = 72;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 11;
                        break;
                    case 5:
                        mask = 13;
                        break;
                    default:
                        mask = 68;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (92 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }

    public SensitivityOption() {
        super(strings[1], Category.WORLD);
        sensitivity = new SizedWidget(strings[0], this, 0.1, 10, 1.5, 0.1);
    }

    @Override
    public void onDisable() {
        game.timer.timeScale = 1;
    }

    @EventHandler2
    public void onTick(MotionEvent event) {
        game.timer.timeScale = (float) sensitivity.getValue();
    }

    public static int[] getFlags() {
        return flags;
    }

    public static void setFlags(int[] newFlags) {
        flags = newFlags;
    }
}
