// Stand-in for the host game engine's dispenser block: the item behaviour registry and the facing of a block source (not rebuilt here).
package net;

public class ItemUtils extends WorldBlock {
    public static final NamespacedRegistry registry = new NamespacedRegistry();
    public static final NamespacedRegistry behaviors = registry;
    public static final EnumOption FACING = EnumOption.createAll("facing");

    public ItemUtils() {
        super(Material3.ROCK);
        this.isTickable = true;
    }

    public static Direction2 getFacing(final int metadata) {
        return Direction2.byIndex(metadata);
    }

    public static Direction2 directionOf(final int metadata) {
        return getFacing(metadata);
    }

    public static Direction2 resolveDirection(final int metadata) {
        return getFacing(metadata);
    }

    public static Vector3 getVector(final Locatable source) {
        return new Vec3(source.getX(), source.getY(), source.getZ());
    }

    public static Vector3 vectorOf(final Locatable source) {
        return getVector(source);
    }

    protected Transformer2 getBehavior(final ItemStack stack) {
        final Transformer2 behavior = (Transformer2) registry.getObject(stack.getItem());
        return behavior != null ? behavior : Transformer2.DEFAULT;
    }
}
