/*
 * Defines a transparent carpet-material block that is not full size, has very high resistance,
 * returns render type -1 and spawns no drops.
 */
package net;

public class FlatBlock extends WorldBlock {
    protected FlatBlock() {
        super(Material3.CARPET);
        this.setTransparent();
        this.setResistance(6000001.0f);
        this.setTicking(false);
        this.isTickable = true;
    }

    @Override
    public int getRenderType() {
        return -1;
    }

    @Override
    public boolean isFullSize() {
        return false;
    }

    @Override
    public float getAmbientOcclusion() {
        return 1.0f;
    }

    @Override
    public void spawnDrops(final World world, final BlockPos pos, final BlockState state, final float chance, final int fortune) {
    }
}
