package net;

import org.lwjgl.input.Mouse;

public class MiddleClickFriend extends Module3 {

    private static final String[] STRINGS;

    static {
        String[] strings = new String[5];
        int count = decodeSegment("", 8, 4, strings, 0);
        decodeSegment("", 12, 102, strings, count);
        STRINGS = strings;
    }

    public MiddleClickFriend() {
        super(STRINGS[2], Category.PLAYER);
    }

    private final MillisTimer clickTimer = new MillisTimer();

    // Each chunk after the first is preceded by a char holding its length.
    private static int decodeSegment(String data, int length, int key, String[] out, int count) {
        int index = 0;
        while (true) {
            out[count++] = decode(data.substring(index, index + length), key);
            index += length;
            if (index >= data.length()) return count;
            length = data.charAt(index++);
        }
    }

    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 66;
                    break;
                case 2:
                    mask = 33;
                    break;
                case 3:
                    mask = 19;
                    break;
                case 4:
                    mask = 49;
                    break;
                case 5:
                    mask = 88;
                    break;
                default:
                    mask = 46;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    @EventHandler2
    public void onUpdate(UpdateEvent event) {
        if (!this.clickTimer.hasElapsed(500L) || !Mouse.isButtonDown(2)) return;
        if (this.context.hitResult == null) return;
        if (this.context.hitResult.type == HitType.ENTITY) {
            Entity2 entity = this.context.hitResult.entity;

            if (GameBootstrap.getInstance().getNetworkHandler().accepts(entity)) {
                GameBootstrap.getInstance().getNetworkHandler().remove(entity.getName());

                ChatUtil.sendChat(STRINGS[1] + entity.getName() + STRINGS[4]);
            } else {
                GameBootstrap.getInstance().getNetworkHandler().add(entity.getName());

                ChatUtil.sendChat(STRINGS[0] + entity.getName() + STRINGS[3]);
            }

            this.clickTimer.reset();
        }
    }
}
