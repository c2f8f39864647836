/*
 * Overrides the world's clock with a chosen value on every motion event and clears rain in some
 * cases. It also cancels one kind of packet. Both handlers act on the shared game world state
 * while the module is running.
 */
package net;

public class DayTimeOption extends Module {

    private final SizedWidget dayTime;
    private final BooleanConfigEntry frozen;
    /**
     * The entries are looked up by index: entry 0 is the module name, entry 2 is the slider's
     * label and entry 1 is the toggle's label.
     */
    private static final String[] strings;

    // Decodes the module's name table
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\f';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 92;
                        break;
                    case 1:
                        mask = 120;
                        break;
                    case 2:
                        mask = 59;
                        break;
                    case 3:
                        mask = 13;
                        break;
                    case 4:
                        mask = 71;
                        break;
                    case 5:
                        mask = 83;
                        break;
                    default:
                        mask = 39;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (79 ^ mask));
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

    public DayTimeOption() {
        super(strings[0], Category.WORLD);
        dayTime = new SizedWidget(strings[2], this, 0D, 24000D, 21000D, 1000D);
        frozen = new BooleanConfigEntry(strings[1], this, false);
    }

    @EventHandler2
    public void onTick(MotionEvent event) {
        // The clock is written on every event, so any time change made elsewhere lasts only until
        // the next tick.
        game.world.setWorldTime((long) dayTime.getValue());
        // Rain is set to zero when the toggle is on, or when SensitivityOption's flag array is
        // null.
        if (frozen.isEnabled() || SensitivityOption.getFlags() == null) {
            game.world.setRainStrength(0);
        }
    }

    @EventHandler2
    public void onPacket(PacketEvent sent) {
        // Only LongPairPacket payloads are affected. Each one is cancelled, and every other packet
        // goes through untouched.
        if (!(sent.getPayload() instanceof LongPairPacket)) return;

        sent.setCancelled(true);
    }
}
