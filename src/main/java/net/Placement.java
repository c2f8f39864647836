package net;

public class Placement {
    private BlockPos position;
    private WorldBlock state;
    private int index;
    private int slot;
    private static final String[] strings;

    // Decodes the obfuscated string table used by toString.
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0003';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 7;
                        break;
                    case 1:
                        mask = 68;
                        break;
                    case 2:
                        mask = 124;
                        break;
                    case 3:
                        mask = 87;
                        break;
                    case 4:
                        mask = 48;
                        break;
                    case 5:
                        mask = 95;
                        break;
                    default:
                        mask = 34;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (78 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) >= packedLength) {
                strings = decoded;
                break;
            }
            chunkLength = packed.charAt(offset);
        }
    }

    public Placement(BlockPos pos, WorldBlock type, int index, int slot) {
        position = pos;
        this.index = index;
        this.slot = slot;
        state = type;
    }

    public BlockPos getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }

    public int getSlot() {
        return slot;
    }

    public WorldBlock getState() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Placement)) {
            return false;
        } else {
            Placement notifier = (Placement) obj;
            return position.equals(notifier.position) && index == notifier.index && slot == notifier.slot && state == notifier.state;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder(strings[0]).append(position).append(strings[1]).append(index).append("").append(slot).append("").append(state).toString();
    }
}
