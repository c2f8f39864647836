/*
 * A DiggingParticle subclass whose constructor keeps the given motion values after the superclass
 * constructor has run.
 */
package net;

public class ScaledElement extends DiggingParticle {

    protected ScaledElement(World world, double x, double y, double z, double motionX, double motionY, double motionZ, BlockState state) {
        super(world, x, y, z, motionX, motionY, motionZ, state);

        // Reassigned after super so these fields hold exactly the passed velocity, whatever the
        // superclass constructor stored in them.
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }
}
