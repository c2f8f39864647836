/*
 * Carries one text of at most 100 characters, written and read as a single string and dispatched
 * to a Visitor2 listener.
 */
package net;

import java.io.IOException;

public class StringPacket implements Packet {
    private String text;

    public StringPacket() {
        super();
    }

    @Override
    public void readFrom(final PacketBuffer pb) throws IOException {
        this.text = pb.readString(100);
    }

    public StringPacket(String text) {
        super();
        // When the flags are absent the constructor leaves the text null.
        if (AbstractPacket.getFlags() == null) {
            return;
        }
        try {
            // Longer text is cut to its first 100 characters, matching the limit readFrom uses; a
            // null text fails here.
            if (text.length() <= 100) {
                this.text = text;
                return;
            }
        } catch (WrappedReportException ex) {
            throw ex;
        }
        text = text.substring(0, 100);
        this.text = text;
    }

    @Override
    public void writeTo(final PacketBuffer pb) throws IOException {
        pb.writeString(this.text);
    }

    public void acceptVisitor(final Visitor2 visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return this.text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    @Override
    public void handle(final Listener4 listener) {
        this.acceptVisitor((Visitor2) listener);
    }
}
