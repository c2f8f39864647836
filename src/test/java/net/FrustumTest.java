package net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FrustumTest {
    // the six planes of the cube from (0, 0, 0) to (10, 10, 10), each facing inwards
    private static Frustum cube() {
        final Frustum frustum = new Frustum();
        frustum.planes = new float[][] {
            {1, 0, 0, 0}, {-1, 0, 0, 10}, {0, 1, 0, 0}, {0, -1, 0, 10}, {0, 0, 1, 0}, {0, 0, -1, 10}};
        return frustum;
    }

    @Test
    public void boxesInsideOrAcrossAPlaneAreKeptAndBoxesBehindOneAreCulled() {
        final Frustum frustum = cube();
        assertTrue(frustum.isBoxInFrustum(2, 2, 2, 4, 4, 4));
        // one corner inside is enough
        assertTrue(frustum.isBoxInFrustum(8, 8, 8, 14, 14, 14));
        assertFalse(frustum.isBoxInFrustum(11, 2, 2, 12, 4, 4));
        assertFalse(frustum.isBoxInFrustum(2, -5, 2, 4, -1, 4));
    }

    @Test
    public void aBoxTouchingAPlaneFromBehindIsCulled() {
        // a corner lying on the plane does not count as in front of it
        assertFalse(cube().isBoxInFrustum(-3, 2, 2, 0, 4, 4));
    }
}
