package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag {

    static {
        String[] typeNames = new String[12];
        int index = 0;
        String payload = "";
        int end = payload.length();
        char ch = '\u0003';
        setState(62);
        int cursor = -1;
        outer:
        while (true) {
            int key = 19;
            cursor++;
            String chunk = payload.substring(cursor, cursor + ch);
            int idx = -1;
            while (true) {
                int stage = idx;
                char[] data = chunk.toCharArray();
                int len = data.length;
                int chunkKey = key;
                int off = 0;
                while (true) {
                    if (len <= off) {
                        String text = new String(data).intern();
                        switch (stage) {
                            case 0:
                                typeNames[index++] = text;
                                if ((cursor += ch) < end) {
                                    ch = payload.charAt(cursor);
                                    break;
                                }
                                TYPE_NAMES = new String[]{
                                        typeNames[0],
                                        typeNames[11],
                                        typeNames[2],
                                        typeNames[1],
                                        typeNames[3],
                                        typeNames[8],
                                        typeNames[7],
                                        typeNames[10],
                                        typeNames[4],
                                        typeNames[6],
                                        typeNames[9],
                                        typeNames[5]
                                };
                                break outer;
                            default:
                                typeNames[index++] = text;
                                if ((cursor += ch) < end) {
                                    ch = payload.charAt(cursor);
                                    continue outer;
                                }
                                payload = "";
                                end = payload.length();
                                ch = '\u0006';
                                cursor = -1;
                                break;
                        }
                        key = 79;
                        cursor++;
                        chunk = payload.substring(cursor, cursor + ch);
                        idx = 0;
                        break;
                    }
                    int mask;
                    switch (off % 7) {
                        case 0:
                            mask = 37;
                            break;
                        case 1:
                            mask = 84;
                            break;
                        case 2:
                            mask = 61;
                            break;
                        case 3:
                            mask = 111;
                            break;
                        case 4:
                            mask = 114;
                            break;
                        case 5:
                            mask = 119;
                            break;
                        default:
                            mask = 86;
                            break;
                    }
                    data[off] = (char) (data[off] ^ (chunkKey ^ mask));
                    off++;
                }
            }
        }
    }

    public static final String[] TYPE_NAMES;
    private static int state;

    abstract void write(DataOutput output) throws IOException;

    abstract void read(DataInput input, int size, BitBudget budget) throws IOException;

    @Override
    public abstract String toString();

    public abstract byte getTypeId();

    protected static Tag create(byte id) {
        try {
            switch (id) {
                case 0:
                    return new EndTag();
                case 1:
                    return new ByteTag();
                case 2:
                    return new ShortTag();
                case 3:
                    return new IntTag();
                case 4:
                    return new LongTag();
                case 5:
                    return new FloatTag();
                case 6:
                    return new DoubleTag();
                case 7:
                    return new ByteArrayTag();
                case 8:
                    return new StringTag();
                case 9:
                    return new ListTag();
                case 10:
                    return new CompoundTag();
                case 11:
                    return new IntArrayTag();
                default:
                    return null;
            }
        } catch (WrappedReportException checked) {
            throw rethrow(checked);
        }
    }

    public abstract Tag copy();

    public boolean isCompound() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        int lock = checkLock();
        try {
            if (lock == 0) {
                if (!(other instanceof Tag)) {
                    return false;
                }
            }
        } catch (WrappedReportException checked) {
            throw rethrow(checked);
        }
        Tag other2 = (Tag) other;
        try {
            byte t1 = this.getTypeId();
            if (lock != 0) {
                return (t1 & 1) != 0;
            }
            if (t1 != other2.getTypeId()) {
                return false;
            }
            return true;
        } catch (WrappedReportException checked) {
            throw rethrow(checked);
        }
    }

    @Override
    public int hashCode() {
        return this.getTypeId();
    }

    protected String describe() {
        return this.toString();
    }

    public byte getId() {
        return this.getTypeId();
    }

    protected static Tag createTag(byte id) {
        return create(id);
    }

    public boolean isEmpty() {
        return false;
    }

    public String asText() {
        return this.toString();
    }

    public String getAsString() {
        return this.asText();
    }

    // Guard values read by the tag classes, each at the value under which its callers take their real path.
    public static int getFlag() {
        return 0;
    }

    public static int getFlagA() {
        return 1;
    }

    public static int getFlagB() {
        return 0;
    }

    public static int getMode() {
        return 0;
    }

    public static int checkMode() {
        return 1;
    }

    public static int getCheck() {
        return 0;
    }

    public static int getCounter() {
        return getState();
    }

    public static void setCounter(int val) {
        setState(val);
    }

    public static void setState(int val) {
        state = val;
    }

    public static int getState() {
        return state;
    }

    public static int checkLock() {
        int v = getState();
        try {
            if (v == 0) {
                return 16;
            }
        } catch (WrappedReportException checked) {
            throw rethrow(checked);
        }
        return 0;
    }

    private static WrappedReportException rethrow(WrappedReportException e) {
        return e;
    }
}
