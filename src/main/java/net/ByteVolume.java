/*
 * Holds a box of bytes addressed in world coordinates. setOffset fixes the box's lowest corner and
 * clears it, getByte subtracts that corner to index the array, and putByte writes to the cell the
 * last getByte located, so a write needs a read first.
 */
package net;

public class ByteVolume {
    private int sizeX;
    private int sizeZ;
    private int sizeY;
    private int offsetX;
    private int offsetZ;
    private int offsetY;
    private byte[][][] data;
    private byte[] currentRow;
    private int currentIndex;

    public ByteVolume(int sizeX, int sizeZ, int sizeY) {
        this.sizeX = 18;
        this.sizeZ = 128;
        this.sizeY = 18;
        this.offsetX = 0;
        this.offsetZ = 0;
        this.offsetY = 0;
        this.data = null;
        this.currentRow = null;
        this.currentIndex = 0;
        this.sizeX = sizeX;
        this.sizeZ = sizeZ;
        this.sizeY = sizeY;
        this.data = new byte[sizeX][sizeZ][sizeY];
        // Fills every cell with -1, the same value an out-of-range read returns.
        this.reset();
    }

    public void reset() {
        int key = ReflectiveMethodInvoker.getDecodeKey();
        for(int x = 0; x < this.sizeX || key == 0; ++x) {
            byte[][] bx = this.data[x];

            for(int z = 0; z < this.sizeZ || key == 0; ++z) {
                byte[] bz = bx[z];

                for(int y = 0; y < this.sizeY || key == 0; ++y) {
                    bz[y] = -1;
                }
            }
        }

    }

    public void setOffset(int x, int z, int y) {
        this.offsetX = x;
        this.offsetZ = z;
        this.offsetY = y;
        this.reset();
    }

    /**
     * Example: with offset (16, 0, 16), getByte(20, 5, 18) reads data[4][5][2]. An x or z outside
     * the box keeps the previous row and index. A y outside it caches the bad index, so the next
     * putByte only prints a trace.
     */
    public byte getByte(int x, int z, int y_) {
        try {
            this.currentRow = this.data[x - this.offsetX][z - this.offsetZ];
            this.currentIndex = y_ - this.offsetY;
            return this.currentRow[this.currentIndex];
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void putByte(byte b) {
        try
        {
            currentRow[currentIndex] = b;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
