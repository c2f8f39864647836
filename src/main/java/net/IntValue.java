/*
 * Carries one int packet field, read and written as a VarInt, and handed to listeners as a
 * Visitor2.
 */
package net;

import java.io.IOException;

public class IntValue implements PacketCodec {
    public IntValue() {
    }

    public IntValue(int value) {
        this.value = value;
    }

    public int value;

    public void accept(Visitor2 visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(PacketBuffer buf) throws IOException {
        this.value = buf.readVarInt();
    }

    @Override
    public void writeTo(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.value);
    }

    @Override
    public void handle(Listener4 listener) {
        // The cast throws ClassCastException if the listener is not a Visitor2.
        this.accept((Visitor2) listener);
    }

    public int getValue() {
        return value;
    }
}
