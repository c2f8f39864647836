// Stand-in for the host game engine's block source (a block's world, position and facing) (not rebuilt here).
package net;

public interface Locatable {
    World getWorld();

    double getCenterX();

    double getCenterY();

    double getCenterZ();

    BlockPos getPos();

    int getLight();

    AbstractTileEntity getState();

    default double getX() {
        return this.getCenterX();
    }

    default double getY() {
        return this.getCenterY();
    }

    default double getZ() {
        return this.getCenterZ();
    }

    default BlockPos getBlockPos() {
        return this.getPos();
    }

    default int getMetadata() {
        return this.getLight();
    }

    default int getFace() {
        return this.getMetadata();
    }

    default int getFacingId() {
        return this.getMetadata();
    }

    default int getPosition() {
        return this.getMetadata();
    }

    default AbstractTileEntity getBlockTileEntity() {
        return this.getState();
    }
}
