package net;

// Stand-in for the host game engine's monster egg block (not rebuilt here).
public class SpawnBlock extends WorldBlock {
    public static final EnumProperty VARIANT = EnumProperty.create("variant", MonsterEggType.class);

    protected SpawnBlock(Material3 material) {
        super(material);
    }
}
