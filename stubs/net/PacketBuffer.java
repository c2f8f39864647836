// Stand-in for the host game engine's packet buffer (hands on to netty's ByteBuf; not rebuilt here).
package net;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

public class PacketBuffer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static int[] flags = new int[1];
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public static int[] getFlags() {
        return flags;
    }

    public static int[] getCodes() {
        return flags;
    }

    public static int[] getIntArray() {
        return flags;
    }

    public static int[] controlFlags() {
        return flags;
    }

    public static void setControlFlags(int[] value) {
        flags = value;
    }

    public static int getVarIntSize(int value) {
        for (int size = 1; size < 5; ++size) {
            if ((value & -1 << size * 7) == 0) {
                return size;
            }
        }
        return 5;
    }

    public int readVarInt() {
        int value = 0;
        int size = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (b & 127) << size++ * 7;
            if (size > 5) {
                throw new DecoderException("var-int longer than 5 bytes");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public long readVarLong() {
        long value = 0L;
        int size = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (long) (b & 127) << size++ * 7;
            if (size > 10) {
                throw new DecoderException("var-long longer than 10 bytes");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public void writeVarInt(int value) {
        while ((value & -128) != 0) {
            this.buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.buf.writeByte(value);
    }

    public void writeVarLong(long value) {
        while ((value & -128L) != 0L) {
            this.buf.writeByte((int) (value & 127L) | 128);
            value >>>= 7;
        }
        this.buf.writeByte((int) value);
    }

    public int readIntValue() {
        return this.readVarInt();
    }

    public void writeIntValue(int value) {
        this.writeVarInt(value);
    }

    public String readString(int maxLength) {
        int length = this.readVarInt();
        if (length > maxLength * 4) {
            throw new DecoderException("string of " + length + " bytes, at most " + maxLength * 4 + " allowed");
        } else if (length < 0) {
            throw new DecoderException("string of negative length " + length);
        }
        byte[] bytes = new byte[length];
        this.buf.readBytes(bytes);
        String value = new String(bytes, UTF_8);
        if (value.length() > maxLength) {
            throw new DecoderException("string of " + value.length() + " characters, at most " + maxLength + " allowed");
        }
        return value;
    }

    public PacketBuffer writeString(String value) {
        byte[] bytes = value.getBytes(UTF_8);
        if (bytes.length > 32767) {
            throw new EncoderException("string of " + bytes.length + " bytes, at most 32767 allowed");
        }
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[this.readVarInt()];
        this.buf.readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
    }

    public BlockPos readBlockPos() {
        long packed = this.buf.readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    public void writeBlockPos(BlockPos pos) {
        this.buf.writeLong(((long) pos.getX() & 0x3FFFFFFL) << 38 | ((long) pos.getY() & 0xFFFL) << 26 | (long) pos.getZ() & 0x3FFFFFFL);
    }

    public UUID readUuid() {
        return new UUID(this.buf.readLong(), this.buf.readLong());
    }

    public void writeUuid(UUID uuid) {
        this.buf.writeLong(uuid.getMostSignificantBits());
        this.buf.writeLong(uuid.getLeastSignificantBits());
    }

    public <T extends Enum<T>> T readEnumValue(Class<T> type) {
        return type.getEnumConstants()[this.readVarInt()];
    }

    public void writeEnumValue(Enum<?> value) {
        this.writeVarInt(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return this.readEnumValue(type);
    }

    public void writeEnum(Enum<?> value) {
        this.writeEnumValue(value);
    }

    public Element readElement() {
        return TermJsonAdapter.fromJson(this.readString(32767));
    }

    public void writeElement(Element element) {
        this.writeString(TermJsonAdapter.toJson(element));
    }

    public Element readTextComponent() {
        return this.readElement();
    }

    public void writeTextComponent(Element element) {
        this.writeElement(element);
    }

    public ChatComponent2 readComponent() {
        return (ChatComponent2) this.readElement();
    }

    public void writeComponent(ChatComponent2 component) {
        this.writeElement((Element) component);
    }

    public CompoundTag readCompoundTag() throws IOException {
        int start = this.buf.readerIndex();
        if (this.buf.readByte() == 0) {
            return null;
        }
        this.buf.readerIndex(start);
        return TreeSerializer.readStream(new DataInputStream(new ByteBufInputStream(this.buf)));
    }

    public void writeCompoundTag(CompoundTag tag) throws IOException {
        if (tag == null) {
            this.buf.writeByte(0);
        } else {
            TreeSerializer.writeRoot(tag, new ByteBufOutputStream(this.buf));
        }
    }

    public ItemStack readItemStack() throws IOException {
        CompoundTag tag = this.readCompoundTag();
        return tag == null ? null : ItemStack.fromNbt(tag);
    }

    public void writeItemStack(ItemStack stack) throws IOException {
        if (stack == null) {
            this.writeCompoundTag(null);
        } else {
            CompoundTag tag = new CompoundTag();
            stack.writeToNbt(tag);
            this.writeCompoundTag(tag);
        }
    }

    public int readableBytes() {
        return this.buf.readableBytes();
    }

    public int writerIndex() {
        return this.buf.writerIndex();
    }

    public ByteBuf readBytes(int length) {
        return this.buf.readBytes(length);
    }

    public ByteBuf writeBytes(PacketBuffer source) {
        return this.buf.writeBytes(source.buf);
    }

    public ByteBuf writeBytes(ByteBuf source) {
        return this.buf.writeBytes(source);
    }

    public ByteBuf writeBytes(ByteBuf source, int index, int length) {
        return this.buf.writeBytes(source, index, length);
    }

    public ByteBuf writeBytes(byte[] source, int index, int length) {
        return this.buf.writeBytes(source, index, length);
    }

    public ByteBuf ensureWritable(int length) {
        return this.buf.ensureWritable(length);
    }

    public boolean release() {
        return this.buf.release();
    }

    public byte readByte() {
        return this.buf.readByte();
    }

    public short readUnsignedByte() {
        return this.buf.readUnsignedByte();
    }

    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public int readUnsignedShort() {
        return this.buf.readUnsignedShort();
    }

    public int readInt() {
        return this.buf.readInt();
    }

    public long readLong() {
        return this.buf.readLong();
    }

    public float readFloat() {
        return this.buf.readFloat();
    }

    public double readDouble() {
        return this.buf.readDouble();
    }

    public ByteBuf writeByte(int value) {
        return this.buf.writeByte(value);
    }

    public ByteBuf writeBoolean(boolean value) {
        return this.buf.writeBoolean(value);
    }

    public ByteBuf writeShort(int value) {
        return this.buf.writeShort(value);
    }

    public ByteBuf writeInt(int value) {
        return this.buf.writeInt(value);
    }

    public ByteBuf writeLong(long value) {
        return this.buf.writeLong(value);
    }

    public ByteBuf writeFloat(float value) {
        return this.buf.writeFloat(value);
    }

    public ByteBuf writeDouble(double value) {
        return this.buf.writeDouble(value);
    }
}
