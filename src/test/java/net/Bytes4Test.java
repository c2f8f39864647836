package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class Bytes4Test {
    @Test
    public void equalWhenAllFourBytesMatch() {
        final Bytes4 marker = new Bytes4((byte) 1, (byte) 2, (byte) 3, (byte) 4);
        assertEquals(marker, new Bytes4(marker));
        assertEquals(marker.hashCode(), new Bytes4(marker).hashCode());
    }

    @Test
    public void differsWhenAnyByteDiffers() {
        final Bytes4 marker = new Bytes4((byte) 1, (byte) 2, (byte) 3, (byte) 4);
        assertNotEquals(marker, new Bytes4((byte) 1, (byte) 2, (byte) 3, (byte) 5));
        assertNotEquals(marker, new Bytes4((byte) 0, (byte) 2, (byte) 3, (byte) 4));
        assertNotEquals(marker, "marker");
    }
}
