/*
 * Holds a fixed-size 3D grid of ints whose origin can be moved with setOffset, and -1 marks a cell
 * with no value. get converts world coordinates to array indices and remembers the cell it read,
 * and set then writes to that same cell, so each set must follow a get.
 */
package net;

public class OffsetGrid {

    private int sizeX = 18;
    private int sizeY = 128;
    private int sizeZ = 18;
    private int offsetX = 0;
    private int offsetY = 0;
    private int offsetZ = 0;
    private int[][][] values = null;
    /**
     * Filled by get and used by set. A get that fails on its z lookup still updates both fields,
     * so the set after it fails too.
     */
    private int currentRow[] = null;
    private int currentIndex = 0;

    public OffsetGrid(int sizeX, int sizeY, int sizeZ) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        values = new int[sizeX][sizeY][sizeZ];
        clear();
    }

    public void clear() {
        for (int i = 0; i < sizeX; i++) {
            int[][] j = values[i];
            for (int k = 0; k < sizeY; k++) {
                int l[] = j[k];
                for (int m = 0; m < sizeZ; m++) {
                    l[m] = -1;
                }
            }
        }
    }

    public void setOffset(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
        clear();
    }

    public int get(int x, int y, int z) {
        try {
            this.currentRow = this.values[x - this.offsetX][y - this.offsetY];
            this.currentIndex = z - this.offsetZ;
            // Example: with size 18 and offset z 10, z 27 maps to index 17, but z 28 maps to 18,
            // which is out of range and returns -1.
            return this.currentRow[this.currentIndex];
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            aioobe.printStackTrace();
            return -1;
        }
    }

    public void set(int value) {
        try {
            this.currentRow[this.currentIndex] = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
