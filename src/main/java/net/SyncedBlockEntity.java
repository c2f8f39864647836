/*
 * Delegates NBT save and load to a WorldHolderSender bound to this entity, and sends the full
 * saved NBT as its update packet.
 */
package net;

public class SyncedBlockEntity extends AbstractTileEntity {
    private final NetSession dataSync = new WorldHolderSender(this);

    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);
        dataSync.writeTo(data);
    }

    @Override
    public void readFromNBT(CompoundTag data) {
        super.readFromNBT(data);
        dataSync.readFrom(data);
    }

    @Override
    public Packet getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        writeToNBT(tag);
        // Packet id 2 marks this entity's update and carries everything writeToNBT wrote.
        return new DataPacket2(pos, 2, tag);
    }

    @Override
    public boolean canTick() {
        return true;
    }

    public NetSession getDataSync() {
        return dataSync;
    }

    public DataHolder getDataHolder() {
        // The returned DataHolder comes from the sync session, not from a field on this class.
        return dataSync.getListeners();
    }
}
