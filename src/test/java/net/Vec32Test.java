package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Vec32Test {

    @Test
    public void theComponentsKeepTheirOrderThroughOffsetAndFloor() {
        final Vec32 above = new Vec32(1.5, 2.5, 3.5).offset(0.0, 1.0, 0.0).floor();
        assertEquals(1.0, above.getX(), 0.0);
        assertEquals(3.0, above.getY(), 0.0);
        assertEquals(3.0, above.getZ(), 0.0);
        final Vec32 step = new Vec32(4.0, 64.0, 4.0).add(new Vec32(1.0, 0.0, 0.0));
        assertEquals(5.0, step.getX(), 0.0);
        assertEquals(64.0, step.getY(), 0.0);
    }
}
