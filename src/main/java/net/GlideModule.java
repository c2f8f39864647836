package net;

public class GlideModule
extends Module3 {
    private static final String[] strings;
    private final AliasedEntry option = new AliasedEntry(strings[0], this, strings[1], new String[]{strings[2]});

    public GlideModule() {
        super(strings[4], Category.MOVE);
    }

    @EventHandler2
    public void onUpdate(PlaceholderBlock event) {
        try {
            try {
                if (PlayerMovement.hasCollisionBelow(2.0) || !option.matchesIgnoreCase(strings[3])) {
                    return;
                }
                try {
                    if (mc.player.isOnGround()) return;
                }
                catch (WrappedReportException wrappedReportException) {
                    throw GlideModule.rethrow(wrappedReportException);
                }
                mc.player.motionY = -0.0784000015258789;
            }
            catch (WrappedReportException wrappedReportException) {
                throw GlideModule.rethrow(wrappedReportException);
            }
            return;
        }
        catch (WrappedReportException wrappedReportException) {
            throw GlideModule.rethrow(wrappedReportException);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException wrappedReportException) {
        return wrappedReportException;
    }

    // Decodes the class's string table from two packed sources.
    static {
        String[] decoded = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int pos = -1;
        outer:
        while (true) {
            int seed = 2;
            pos++;
            String chunk = packed.substring(pos, pos + chunkLength);
            int phase = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                while (true) {
                    if (chars.length <= index) {
                        String value = new String(chars).intern();
                        switch (phase) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < packedLength) {
                                    chunkLength = packed.charAt(pos);
                                    break;
                                }
                                strings = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < packedLength) {
                                    chunkLength = packed.charAt(pos);
                                    continue outer;
                                }
                                packed = "";
                                packedLength = "".length();
                                chunkLength = '\u0005';
                                pos = -1;
                                break;
                        }
                        seed = 65;
                        pos++;
                        chunk = packed.substring(pos, pos + chunkLength);
                        phase = 0;
                        break;
                    }
                    int key;
                    switch (index % 7) {
                        case 0: {
                            key = 94;
                            break;
                        }
                        case 1: {
                            key = 43;
                            break;
                        }
                        case 2: {
                            key = 39;
                            break;
                        }
                        case 3: {
                            key = 80;
                            break;
                        }
                        case 4: {
                            key = 8;
                            break;
                        }
                        case 5: {
                            key = 104;
                            break;
                        }
                        default: {
                            key = 118;
                        }
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ key));
                    index++;
                }
            }
        }
    }
}
