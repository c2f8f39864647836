// Stand-in for the host game engine's array of 4-bit values (one for each block of a 16x16x16 section), which also
// holds a guard value that the network server reads (set: its callers take their real path).
package net;

public class NibbleArray {
    private static final int[] FLAGS = new int[0];
    private final byte[] data;

    public NibbleArray() {
        this.data = new byte[2048];
    }

    public NibbleArray(final byte[] data) {
        this.data = data;
    }

    public int getNibble(final int x, final int y, final int z) {
        final int index = y << 8 | z << 4 | x;
        final int value = this.data[index >> 1];
        return (index & 1) == 0 ? value & 15 : value >> 4 & 15;
    }

    public void setNibble(final int x, final int y, final int z, final int value) {
        final int index = y << 8 | z << 4 | x;
        final int slot = index >> 1;
        if ((index & 1) == 0) {
            this.data[slot] = (byte) (this.data[slot] & 240 | value & 15);
        } else {
            this.data[slot] = (byte) (this.data[slot] & 15 | (value & 15) << 4);
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public static int[] getFlags() {
        return FLAGS;
    }
}
