/*
 * Carries eight values that are read from and written to a packet buffer in a fixed field order,
 * and passes itself to a packet visitor when handled. readFrom and writeTo must keep the same
 * order: an int id, then one byte packing the mode id with the flag in bit 0x8, then count,
 * category and damage bytes, then a quality name read with a limit of 16, then the locked boolean.
 */
package net;

import java.io.IOException;

public class ItemData implements PacketCodec
{
    private int id;
    private boolean flag;
    private GameMode type;
    private int count;
    private Difficulty category;
    private int damage;
    private Category2 quality;
    private boolean locked;
    
    public ItemData() {
    }
    
    public ItemData(final int id, final GameMode type, final boolean flag, final int count, final Difficulty category, final int damage, final Category2 quality, final boolean locked) {
        this.id = id;
        this.count = count;
        this.category = category;
        this.type = type;
        this.damage = damage;
        this.flag = flag;
        this.quality = quality;
        this.locked = locked;
    }
    
    @Override
    public void readFrom(final PacketBuffer packetBuffer) throws IOException {
        final boolean readEnabled = Flags.isReadEnabled();
        this.id = packetBuffer.readInt();
        // Bit 0x8 of this byte holds the flag and the other bits hold the mode id, so a byte of
        // 0x0A gives a set flag and mode id 2. The flag is kept only when reading is enabled.
        final int unsignedByte = packetBuffer.readUnsignedByte();
        this.flag = ((unsignedByte & 0x8) == 0x8 && readEnabled);
        this.type = GameMode.byId(unsignedByte & 0xFFFFFFF7);
        this.count = packetBuffer.readByte();
        this.category = Difficulty.byId(packetBuffer.readUnsignedByte());
        this.damage = packetBuffer.readUnsignedByte();
        this.quality = Category2.byName(packetBuffer.readString(16));
        // When reading is enabled, a null quality from byName is replaced by ALPHA; otherwise it
        // stays null.
        if (readEnabled && this.quality == null) {
            this.quality = Category2.ALPHA;
        }
        this.locked = packetBuffer.readBoolean();
    }
    
    @Override
    public void writeTo(final PacketBuffer packetBuffer) throws IOException {
        final boolean writeSkipped = Flags.isWriteSkipped();
        packetBuffer.writeInt(this.id);
        int mode = this.type.getId();
        if (writeSkipped) {
            return;
        }
        if (this.flag) {
            // Puts the flag bit on top of the mode id, undoing the split done in readFrom, so mode
            // id 2 with the flag set becomes 0x0A.
            mode |= 0x8;
        }
        packetBuffer.writeByte(mode);
        packetBuffer.writeByte(this.count);
        packetBuffer.writeByte(this.category.getId());
        packetBuffer.writeByte(this.damage);
        packetBuffer.writeString(this.quality.getName());
        packetBuffer.writeBoolean(this.locked);
    }
    
    public void accept(final PacketVisitor packetVisitor) {
        packetVisitor.accept(this);
    }
    
    public int getId() {
        return this.id;
    }
    
    public boolean isFlag() {
        return this.flag;
    }
    
    public GameMode getType() {
        return this.type;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public Difficulty getCategory() {
        return this.category;
    }
    
    public int getDamage() {
        return this.damage;
    }
    
    public Category2 getQuality() {
        return this.quality;
    }
    
    public boolean isLocked() {
        return this.locked;
    }
    
    @Override
    public void handle(final Listener4 listener) {
        // The listener is cast to PacketVisitor, so any other listener type throws a
        // ClassCastException here.
        this.accept((PacketVisitor)listener);
    }
}
