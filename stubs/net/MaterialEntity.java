package net;

// Stand-in for the host game engine's dripping liquid particle (not rebuilt here).
public class MaterialEntity extends Entity {
    private final Material3 material;

    public MaterialEntity(World world, double x, double y, double z, Material3 material) {
        super(world);
        this.material = material;
    }
}
