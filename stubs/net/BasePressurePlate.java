package net;

// Stand-in for the host game engine's pressure plate block base (not rebuilt here).
public class BasePressurePlate extends WorldBlock {
    protected BasePressurePlate(Material3 material, ColorCode color) {
        super(material, color);
    }

    protected AxisAlignedBB a(BlockPos pos) {
        return new AxisAlignedBB(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }
}
