// Stand-in for the host game engine's kinds of infested block, as these callers name them (not rebuilt here).
package net;

public enum MonsterEggType {
    STONE, COBBLESTONE, STONEBRICK, MOSSY_STONEBRICK, CRACKED_STONEBRICK, CHISELED_STONEBRICK;

    public int getMeta() {
        return this.ordinal();
    }

    // the plain block that this kind of infested block looks like
    public BlockState toBlockState() {
        switch (this) {
            case STONE:
                return Blocks2.stone.getDefaultState();
            case COBBLESTONE:
                return Blocks2.cobblestone.getDefaultState();
            case MOSSY_STONEBRICK:
                return Blocks2.stoneBrick.getDefaultState().withProperty(StoneBrickBlock.VARIANT, StoneBrickVariant.MOSSY);
            case CRACKED_STONEBRICK:
                return Blocks2.stoneBrick.getDefaultState().withProperty(StoneBrickBlock.VARIANT, StoneBrickVariant.CRACKED);
            case CHISELED_STONEBRICK:
                return Blocks2.stoneBrick.getDefaultState().withProperty(StoneBrickBlock.VARIANT, StoneBrickVariant.CHISELED);
            default:
                return Blocks2.stoneBrick.getDefaultState();
        }
    }
}
