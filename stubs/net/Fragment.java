// Stand-in for the host game engine's experience orb entity: a position and the experience value it carries.
package net;

public class Fragment extends Entity2 {
    public int colorTicks;
    private final int value;

    public Fragment(final World world) {
        this(world, 0.0D, 0.0D, 0.0D, 0);
    }

    public Fragment(final World world, final double x, final double y, final double z, final int value) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.value = value;
    }

    public int getMeta() {
        return this.value;
    }

    // which picture of the orb to draw; one picture here
    public int getTextureIndex() {
        return 0;
    }

    // the value of the next orb split off the given amount; here one orb carries it all
    public static int getXpSplit(final int amount) {
        return amount;
    }

    public static int randomSplit(final int amount) {
        return amount;
    }
}
