/*
 * Carries a named binary payload. writeTo writes the name string followed by the raw payload
 * bytes, and readFrom reverses this by reading a name limited to 20 and taking every byte still
 * readable as the payload. Both the constructor and readFrom cap the payload at 1048576 bytes, and
 * handle routes the message to a visitor's handlePayload.
 */
package net;

import java.io.IOException;

public class PayloadMessage implements PacketCodec
{
    private static final String[] strings;
    private String name;
    private PacketBuffer payload;

    // Decodes the string table
    static {
        // Entries are packed back to back, each preceded by a char giving its length; the first
        // length is the char constant below, the index is advanced past each length char before
        // the substring is taken, and every char is XORed with 54 combined with a position-based
        // mask.
        final String[] decoded = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = ""
                .length();
        char chunkLength = ',';
        int index = -1;
        while (true) {
            index++;
            final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 23;
                        break;
                    case 1:
                        mask = 10;
                        break;
                    case 2:
                        mask = 32;
                        break;
                    case 3:
                        mask = 12;
                        break;
                    case 4:
                        mask = 42;
                        break;
                    case 5:
                        mask = 73;
                        break;
                    default:
                        mask = 69;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (54 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            break;
        }
        strings = decoded;
    }
    
    public PayloadMessage() {
    }
    
    public PayloadMessage(final String name, final PacketBuffer payload) {
        this.name = name;
        this.payload = payload;
        // The fields are already set when this check runs, but a throw discards the object; a
        // writerIndex of 1048576 is accepted and 1048577 is rejected.
        if (payload.writerIndex() > 1048576) {
            throw new IllegalArgumentException(PayloadMessage.strings[1]);
        }
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        final boolean enabled = Flags.isDisabled();
        this.name = packetBuffer.readString(20);
        final int readableBytes = packetBuffer.readableBytes();
        // The method returns normally only when the flag is set and the remaining length is at
        // most 1048576, after the payload has been read; every other path falls through to the
        // IOException below.
        check: {
            if (enabled && readableBytes < 0) {
                break check;
            }
            if (readableBytes <= 1048576) {
                this.payload = new PacketBuffer(packetBuffer.readBytes(readableBytes));
                if (enabled) {
                    return;
                }
            }
        }
        throw rethrow(new IOException(PayloadMessage.strings[0]));
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeString(this.name);
        packetBuffer.writeBytes(this.payload);
    }
    
    public void visit(final PacketVisitor packetVisitor) {
        packetVisitor.handlePayload(this);
    }
    
    public String getName() {
        return this.name;
    }
    
    public PacketBuffer getPayload() {
        return this.payload;
    }
    
    @Override
    public void handle(final Listener4 listener4) {
        // The cast throws ClassCastException when the listener does not implement PacketVisitor.
        this.visit((PacketVisitor)listener4);
    }
    
    /**
     * Returns the exception unchanged so callers can throw it in a single expression.
     */
    private static IOException rethrow(final IOException ex) {
        return ex;
    }
}
