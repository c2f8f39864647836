/*
 * Holds the sneak key down while the player stands over air and holds an ItemPlacer. It reads the
 * player, held item and world on every update event and writes the result straight into the sneak
 * setting. Disabling the module releases the key through the key registry.
 */
package net;

public class ToggleHandler extends Module {
	
	private static final String title;

    // Decodes the module's name
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 114;
                    break;
                case 1:
                    mask = 12;
                    break;
                case 2:
                    mask = 73;
                    break;
                case 3:
                    mask = 4;
                    break;
                case 4:
                    mask = 45;
                    break;
                case 5:
                    mask = 67;
                    break;
                default:
                    mask = 63;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (97 ^ mask));
        }
        title = new String(chars).intern();
    }
	
    public ToggleHandler() {
        super(title, Category.WORLD);
    }

    @Override
    public void onDisable() {
        // This releases the sneak binding on disable. Without it, the key could stay held if the
        // last update had set it.
        RegistryEntry.setEnabled(game.settings.sneakEntry.getId(), false);
    }

    @EventHandler2
    public void onTargetEvent(UpdateEvent event) {
        // The player and world are checked before any access, because both can be null outside a
        // loaded world.
        if (game.player == null || game.world == null) return;

        ItemStack stack = game.player.getHeldItem();
        // The checked position is half a block below the player's feet. For example, at posY 64.0
        // it samples y 63.5.
        BlockPos position = new BlockPos(game.player.posX, game.player.posY - 0.5, game.player.posZ);

        // An empty hand or a non-placer item leaves the sneak state as it was. The key is neither
        // pressed nor released in that case.
        if (stack == null) return;
        if (!(stack.getItem() instanceof ItemPlacer)) return;

        // Sneak is on only while the block below is air. Stepping back onto a solid block turns it
        // off on the next update.
        game.settings.sneakEntry.enabled = game.world.getBlockState(position).getBlock() == Blocks3.air;
    }
}
