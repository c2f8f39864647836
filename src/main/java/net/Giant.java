/*
 * Defines a monster six times the superclass's default size, with high health, speed and damage,
 * and pathing that favours bright blocks.
 */
package net;

public class Giant extends MonsterEntity {
    public Giant(World world) {
        super(world);
        // Scales whatever width and height the superclass set by a factor of six.
        setSize(width * 6.0F, height * 6.0F);
    }

    @Override
    public float getEyeHeight() {
        return 10.440001F;
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        getAttributeInstance(Attributes.maxHealth).setTotalWeight(100.0D);
        getAttributeInstance(Attributes.movementSpeed).setTotalWeight(0.5D);
        getAttributeInstance(Attributes.attackDamage).setTotalWeight(50.0D);
    }

    @Override
    public float getBlockPathWeight(BlockPos pos) {
        // Path weight is brightness minus 0.5, so brightness 1.0 scores 0.5 and brightness 0
        // scores -0.5.
        return world.getBrightness(pos) - 0.5F;
    }
}
