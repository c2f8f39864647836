/*
 * Tile entity storing an item and a count, which it saves to and loads from a CompoundTag under
 * four keys built in the static initializer. writeToNBT stores the item by registry name.
 * readFromNBT accepts either a name or a numeric id. getUpdatePacket reuses writeToNBT but puts in
 * the numeric id before wrapping the tag in a DataPacket2 of type 5.
 */
package net;

public class ItemEntry extends AbstractTileEntity {
    private Item item;
    private int count;

    public ItemEntry() {
    }

    public ItemEntry(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    @Override
    public void writeToNBT(CompoundTag tag) {
        String id = SharedState.getSharedKey();
        super.writeToNBT(tag);
        ResourceKey2 res = (ResourceKey2) Item.REGISTRY.getKey(item);
        // When SharedState has no key, res.toString() is called directly; otherwise an item
        // missing from the registry is saved as an empty string.
        tag.putString(KEYS[0], id == null ? res.toString() : res == null ? "" : res.toString());
        tag.putInt(KEYS[1], count);
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(CompoundTag tag) {
        String s = SharedState.getSharedKey();
        // With no shared key, the superclass fields are not read and the item comes only from a
        // numeric id. Otherwise a string entry (NBT type 8) is looked up by name, and anything
        // else falls back to the numeric id.
        if (s == null) {
            item = Item.byId(tag.getInt(KEYS[3]));
        } else {
            super.readFromNBT(tag);
            if (tag.hasTagType(KEYS[3], 8)) {
                item = Item.byName(tag.getString(KEYS[3]));
            } else {
                item = Item.byId(tag.getInt(KEYS[3]));
            }
        }
        count = tag.getInt(KEYS[2]);
    }

    @Override
    public PacketCodec getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        this.writeToNBT(tag);
        // Any existing entry under KEYS[3] is removed and replaced by the numeric id from
        // Item.getId.
        tag.remove(KEYS[3]);
        tag.putInt(KEYS[3], Item.getId(item));
        return new DataPacket2(pos, 5, tag);
    }

    public void set(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return this.item;
    }

    public int getCount() {
        return this.count;
    }

    static {
        // Both loops decode chunked text into the same array, the first XORing with 0x7D and the
        // second with 0x24, each alongside the same index-modulo-7 table. idx carries over, so the
        // second loop's chunks follow the first's.
        String[] keys = new String[4];
        int idx = 0;
        String encKey = "";
        char chunkSize = 4;
        int pos = -1;
        while (true) {
            pos++;
            char[] chunkChars = encKey.substring(pos, pos + chunkSize).toCharArray();
            int k = chunkChars.length;
            for (int j = 0; j < k; ++j) {
                chunkChars[j] ^= 0x7D ^ (j % 7 == 0 ? 21 :
                        j % 7 == 1 ? 41 :
                                j % 7 == 2 ? 30 :
                                        j % 7 == 3 ? 87 :
                                                j % 7 == 4 ? 27 :
                                                        j % 7 == 5 ? 54 :
                                                                72);
            }
            keys[idx++] = new String(chunkChars).intern();
            if ((pos += chunkSize) >= encKey.length()) {
                break;
            }
            // each further chunk is preceded by its length
            chunkSize = encKey.charAt(pos);
        }
        encKey = "";
        chunkSize = 4;
        pos = -1;
        while (true) {
            pos++;
            char[] chunkChars = encKey.substring(pos, pos + chunkSize).toCharArray();
            int k = chunkChars.length;
            for (int j = 0; j < k; ++j) {
                chunkChars[j] ^= 0x24 ^ (j % 7 == 0 ? 21 :
                        j % 7 == 1 ? 41 :
                                j % 7 == 2 ? 30 :
                                        j % 7 == 3 ? 87 :
                                                j % 7 == 4 ? 27 :
                                                        j % 7 == 5 ? 54 :
                                                                72);
            }
            keys[idx++] = new String(chunkChars).intern();
            if ((pos += chunkSize) >= encKey.length()) {
                break;
            }
            chunkSize = encKey.charAt(pos);
        }
        KEYS = keys;
    }

    private static final String[] KEYS;
}
