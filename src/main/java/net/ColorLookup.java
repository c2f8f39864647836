/*
 * Packs two fractions into a 16-bit index and returns either that index or the matching entry of a
 * replaceable static table.
 */
package net;

public class ColorLookup {
    private static int[] colorTable = new int[65536];

    public static void setColorTable(int[] table) {
        colorTable = table;
    }

    public static int blendColor(double x, double y) {
        double product = y * x;
        int low = (int) ((1.0 - x) * 255.0);
        int mode = ColorMode.current();
        // The high byte comes from 1 - x*y and the low byte from 1 - x; for example, x=y=0.5 gives
        // 191<<8|127 = 49023.
        int index = (int) ((1.0 - product) * 255.0) << 8 | low;
        // Mode 0 returns the packed table index instead of the looked-up color.
        if (mode == 0) {
            return index;
        }
        if (index <= colorTable.length) {
            return colorTable[index];
        }
        return -65281;
    }
}
