package net;

public class ResourceEntry extends SizedFunction {
    private CompoundTag nbt;
    private String label;
    final SignText host;

    public ResourceEntry(final SignText host, final CompoundTag nbt, final String label) {
        this(host, nbt, label, 1);
    }

    public ResourceEntry(final SignText host, CompoundTag tag) {
        this(host, tag.getCompound(lookupKeys[5]), tag.getString(lookupKeys[2]), tag.getInt(lookupKeys[7]));
    }

    private ResourceEntry(final SignText host, final CompoundTag nbt, String label, final int size) {
        super(size);
        final String sharedKey = SignText.getSharedKey();
        this.host = host;
        if (sharedKey == null) {
            return;
        }

        if (label.equals(lookupKeys[1])) {
            if (nbt != null) {
                label = MinecartType.byId(nbt.getInt(lookupKeys[2])).getId();
            } else {
                label = lookupKeys[0];
            }
        }

        this.nbt = nbt;
        this.label = label;
    }

    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        String[] keys = lookupKeys;
        tag.put(keys[4], this.nbt);
        tag.putString(keys[3], this.label);
        tag.putInt(keys[6], this.size);
        return tag;
    }

    static String getLabel(final ResourceEntry entry) {
        return entry.label;
    }

    static CompoundTag getNbt(final ResourceEntry entry) {
        return entry.nbt;
    }

    private static final String[] lookupKeys;

    // decodes the packed key table, segment by segment
    static {
        final String[] keys = new String[8];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u0010';
        int position = -1;
        int seed = 22;
        boolean lastPart = false;
        while (true) {
            position++;
            keys[count++] = decode(data.substring(position, position + segmentLength), seed);
            if ((position += segmentLength) < dataLength) {
                segmentLength = data.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            segmentLength = '\u0006';
            position = -1;
            seed = 88;
            lastPart = true;
        }
        lookupKeys = keys;
    }

    private static String decode(final String text, final int seed) {
        final char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 13;
                    break;
                }
                case 1: {
                    mask = 19;
                    break;
                }
                case 2: {
                    mask = 11;
                    break;
                }
                case 3: {
                    mask = 54;
                    break;
                }
                case 4: {
                    mask = 6;
                    break;
                }
                case 5: {
                    mask = 105;
                    break;
                }
                default: {
                    mask = 34;
                    break;
                }
            }
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }
}
