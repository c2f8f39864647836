/*
 * Holds a packet record made of a type byte, a name of up to 32 chars, an Element payload, a flags
 * byte and an optional int count, encoded in that order through PacketBuffer. Whether the count is
 * read or written depends on Flags state and on whether the name equals one of two constants built
 * in the static block. Reading and writing test different constants and flags. Listeners are
 * handed over by casting them to PacketVisitor.
 */
package net;

import java.io.IOException;

public class TaggedRecord implements PacketCodec {
    @Override
    public void readFrom(PacketBuffer buf) throws IOException {
        // An unsigned byte read gives 0 to 255, and writeTo sends it back as one byte.
        this.type = buf.readUnsignedByte();
        this.name = buf.readString(32);
        this.payload = buf.readElement();
        this.flags = buf.readUnsignedByte();
        // When this test fails, count keeps its earlier value, which is 0 for a record built by
        // the no-argument constructor.
        if (!Flags.primary() || this.name.equals(TaggedRecord.STRINGS[1])) {
            this.count = buf.readInt();
        }
    }

    private static final String[] STRINGS;

    public TaggedRecord(int type, String name, Element payload, int flags, int count) {
        // Delegates the four shared fields, then sets count, which the other constructors leave at
        // 0.
        this(type, name, payload, flags);
        this.count = count;
    }

    public TaggedRecord(int type, String name, Element payload) {
        // Flags default to 0, so hasFlagBit returns false for records built this way.
        this(type, name, payload, 0);
    }

    public TaggedRecord(int type, String name, Element payload, int flags) {
        this.type = type;
        this.name = name;
        this.payload = payload;
        this.flags = flags;
    }

    public TaggedRecord() {
    }

    @Override
    public void handle(Listener4 listener) {
        // The cast throws ClassCastException if the listener is not a PacketVisitor.
        this.accept((PacketVisitor) listener);
    }

    // XOR-decodes the stored constants; each chunk's length follows the previous chunk
    static {
        String[] decoded = new String[2];
        int index = 0;
        String data = "";
        int dataLength = data.length();
        // The first chunk is 11 chars long; the char just after each chunk gives the next chunk's
        // length.
        int chunkLength = 11;
        int offset = -1;
        while (true) {
            // The increment skips the length char read at the end of the previous pass; offset
            // starts at -1 so the first chunk starts at 0.
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 51;
                        break;
                    case 1:
                        key = 127;
                        break;
                    case 2:
                        key = 105;
                        break;
                    case 3:
                        key = 55;
                        break;
                    case 4:
                        key = 103;
                        break;
                    case 5:
                        key = 122;
                        break;
                    default:
                        key = 2;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (64 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            // The loop stops once the offset reaches the data length, which is why decoded has a
            // fixed size of two entries.
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            break;
        }
        STRINGS = decoded;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void writeTo(PacketBuffer buf) throws IOException {
        buf.writeByte(this.type);
        buf.writeString(this.name);
        buf.writeElement(this.payload);
        buf.writeByte(this.flags);
        // The count is written only when secondary is off and the name equals the first constant.
        if (!Flags.secondary() && this.name.equals(TaggedRecord.STRINGS[0])) {
            buf.writeInt(this.count);
        }
    }

    private int type;

    public int getType() {
        return this.type;
    }

    private String name;

    public String getName() {
        return this.name;
    }

    private Element payload;

    public Element getPayload() {
        return this.payload;
    }

    private int flags;

    public int getFlags() {
        return this.flags;
    }

    private int count;

    public int getCount() {
        return this.count;
    }

    public boolean hasFlagBit() {
        // With primary on, any positive flags value counts; otherwise only bit 0 does, so flags 2
        // gives false and flags 3 gives true.
        return Flags.primary() ? this.flags > 0 : (this.flags & 1) != 0;
    }
}
