/*
 * Forwards NBT save and load, ticking and client events to a SyncerImpl bound to this entity. The
 * update packet is built from the full saved NBT minus one key.
 */
package net;

public class SyncedTileEntity extends AbstractTileEntity implements Tickable2 {
    private final SignText syncer = new SyncerImpl(this);
    private static final String dataKey;

    static {
        // Decodes the key that is stripped from the update packet
        char[] key = "".toCharArray();
        for (int i = 0; i < key.length; i++) {
            int mask;
            switch (i % 7) {
                case 0: mask = 12; break;
                case 1: mask = 31; break;
                case 2: mask = 85; break;
                case 3: mask = 21; break;
                case 4: mask = 57; break;
                case 5: mask = 10; break;
                default: mask = 64; break;
            }
            key[i] ^= 74 ^ mask;
        }
        dataKey = new String(key).intern();
    }

    @Override
    public void readFromNBT(CompoundTag data) {
        super.readFromNBT(data);
        syncer.readFromNbt(data);
    }

    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);
        syncer.writeToNbt(data);
    }

    @Override
    public void tick() {
        // Every tick is passed to the syncer's updateSpawner.
        syncer.updateSpawner();
    }

    @Override
    public Packet getUpdatePacket() {
        CompoundTag data = new CompoundTag();
        writeToNBT(data);
        // The tag is freshly built here, so removing the key affects only the packet, never the
        // saved data.
        data.remove(dataKey);
        // Packet id 1 distinguishes this update from the other tile entities here.
        return new DataPacket2(pos, 1, data);
    }

    @Override
    public boolean receiveClientEvent(int id, int type) {
        // The syncer handles the event first; the super handler runs only when the syncer returns
        // false.
        return syncer.triggerEvent(id) || super.receiveClientEvent(id, type);
    }

    @Override
    public boolean canTick() {
        return true;
    }

    public SignText getSyncer() {
        return syncer;
    }
}
