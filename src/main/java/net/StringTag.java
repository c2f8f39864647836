package net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
    private String data;

    public StringTag() {
        this.data = "";
    }

    public StringTag(final String data) {
        this.data = data;
    }

    @Override
    void write(final DataOutput output) throws IOException {
        output.writeUTF(this.data);
    }

    @Override
    void read(final DataInput input, final int depth, final BitBudget budget) throws IOException {
        budget.consume(64L);
        this.data = input.readUTF();
        budget.consume(16L * this.data.length());
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    public String toString() {
        return "\"" + this.data.replace("\"", "\\\"") + "\"";
    }

    @Override
    public Tag copy() {
        return new StringTag(this.data);
    }

    @Override
    public boolean equals(final Object other) {
        return super.equals(other) && this.data.equals(((StringTag) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.data.hashCode();
    }

    @Override
    public String asText() {
        return this.data;
    }
}
