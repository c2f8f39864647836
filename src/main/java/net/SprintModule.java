package net;

public class SprintModule
extends Module3 {
    private static final String[] strings;
    private final BooleanConfigEntry option = new BooleanConfigEntry(strings[1], this, false);

    public SprintModule() {
        super(strings[0], Category.MOVE);
    }

    @EventHandler2
    public void onTick(TimedSettings event) {
        try {
            if (mc.player.getFoodData().getFoodLevel() > 6 || mc.player.abilities.allowFlying) {
                try {
                    // The option lifts the forward-movement requirement while the effect is active.
                    if ((mc.player.isSpeedEffectActive() && option.isEnabled() || mc.player.moveForward > 0.0f) && !mc.player.isSneaking() && !mc.player.isUsingItem() && !mc.player.collidedHorizontally) {
                        try {
                            if (mc.player.isPotionActive(StatusEffect.BLINDNESS)) return;
                        }
                        catch (WrappedReportException wrappedReportException) {
                            throw SprintModule.rethrow(wrappedReportException);
                        }
                        mc.player.setTransformTimer(true);
                    }
                    return;
                }
                catch (WrappedReportException wrappedReportException) {
                    throw SprintModule.rethrow(wrappedReportException);
                }
            }
            return;
        }
        catch (WrappedReportException wrappedReportException) {
            throw SprintModule.rethrow(wrappedReportException);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException wrappedReportException) {
        return wrappedReportException;
    }

    // Decodes the class's string table.
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0006';
        int pos = -1;
        outer:
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            while (true) {
                if (chars.length <= index) {
                    decoded[count++] = new String(chars).intern();
                    if ((pos += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(pos);
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                int key;
                switch (index % 7) {
                    case 0: {
                        key = 74;
                        break;
                    }
                    case 1: {
                        key = 80;
                        break;
                    }
                    case 2: {
                        key = 25;
                        break;
                    }
                    case 3: {
                        key = 6;
                        break;
                    }
                    case 4: {
                        key = 102;
                        break;
                    }
                    case 5: {
                        key = 91;
                        break;
                    }
                    default: {
                        key = 72;
                    }
                }
                chars[index] = (char) (chars[index] ^ (40 ^ key));
                index++;
            }
        }
    }
}
