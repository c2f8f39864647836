package net;

/**
 * Movement helpers for the client's modules: the local player's horizontal speed and whether solid ground lies
 * within a distance below the player.
 */
public final class PlayerMovement {

    private PlayerMovement() {
    }

    public static double getSpeed() {
        final ClientPlayer player = Minecraft2.getInstance().player;
        return Math.sqrt(player.motionX * player.motionX + player.motionZ * player.motionZ);
    }

    public static boolean hasCollisionBelow(final double distance) {
        final ClientPlayer player = Minecraft2.getInstance().player;
        return !player.world.getCollisionBoxes(player, player.getBoundingBox().offset(0.0D, -distance, 0.0D)).isEmpty();
    }
}
