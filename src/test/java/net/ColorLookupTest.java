package net;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ColorLookupTest {
    @After
    public void restoreTable() {
        ColorLookup.setColorTable(new int[65536]);
    }

    @Test
    public void blendColorReadsTheTableAtTheClimateIndex() {
        final int[] table = new int[65536];
        for (int i = 0; i < table.length; ++i) {
            table[i] = i * 31;
        }
        ColorLookup.setColorTable(table);
        // temperature 1, rainfall 1 is the top-left corner of the colour map
        assertEquals(0, ColorLookup.blendColor(1.0D, 1.0D));
        // temperature 0 reads row 255, column 255
        assertEquals((255 << 8 | 255) * 31, ColorLookup.blendColor(0.0D, 0.5D));
        // rainfall is scaled by temperature before it picks the row
        assertEquals((((int) ((1.0D - 0.25D) * 255.0D)) << 8 | (int) (0.5D * 255.0D)) * 31, ColorLookup.blendColor(0.5D, 0.5D));
    }
}
