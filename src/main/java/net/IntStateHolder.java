/*
 * Holds one int for a tile entity and saves it in an NBT compound next to the superclass state. It
 * uses two string keys that are built once when the class loads.
 */
package net;

public class IntStateHolder extends AbstractTileEntity {

    private static final String[] keys;

    // Decodes the storage keys
    static {
        // Each character of a chunk is XORed with 88 ^ mask[i % 7], so the seven-entry mask
        // repeats. The character right after a chunk gives the next chunk's length, and the first
        // chunk is 12 long.
        final int[] mask = {109, 38, 60, 27, 22, 9, 122};
        String[] decoded = new String[2];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = 12;
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ (88 ^ mask[i % 7]));
            }
            // Interned results fill decoded in order, and the array holds only two entries.
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            break;
        }
        keys = decoded;
    }

    private int value;


    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);

        // The superclass fields are written first, then the value goes under keys[0]. readFromNBT
        // reads it back from keys[1].
        data.putInt(keys[0], value);
    }

    @Override
    public void readFromNBT(CompoundTag data) {
        super.readFromNBT(data);

        value = data.getInt(keys[1]);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
