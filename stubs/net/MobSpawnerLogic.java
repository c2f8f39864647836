package net;

// Stand-in for the host game engine's spawner logic carried by a spawner cart (not rebuilt here).
public class MobSpawnerLogic extends SignText {
    private final MobSpawner cart;

    public MobSpawnerLogic(MobSpawner cart) {
        this.cart = cart;
    }

    @Override
    public void broadcastEvent(int event) {
        this.cart.world.setEntityState(this.cart, (byte) event);
    }

    @Override
    public World getWorld() {
        return this.cart.world;
    }

    @Override
    public BlockPos getPos() {
        return new BlockPos(this.cart);
    }
}
