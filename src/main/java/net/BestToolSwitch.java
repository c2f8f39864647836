package net;

public class BestToolSwitch extends Module3 {

    private static final String NAME = decode("", 123);

    public BestToolSwitch() {
        super(NAME, Category.PLAYER);
    }

    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 81;
                    break;
                case 2:
                    mask = 52;
                    break;
                case 3:
                    mask = 4;
                    break;
                case 4:
                    mask = 41;
                    break;
                case 5:
                    mask = 38;
                    break;
                default:
                    mask = 42;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    @EventHandler2
    public void onUpdate(TimedSettings event) {
        if (!this.context.settings.attackKey.isEnabled()) return;
        if (this.context.hitResult == null) return;
        HitResult obj = this.context.hitResult;
        if (obj.getBlockPos() == null) return;

        Minecraft2 minecraft = this.context;
        WorldBlock block = minecraft.world.getBlockState(this.context.hitResult.getBlockPos()).getBlock();

        if (block instanceof EmptyBlock) return;

        int bestSlot = -1;
        float bestStrength = 0.f;

        int index = 36;

        // Hotbar slots of the player's inventory container.
        while (index < 45) {
            if (!InventoryUtil.getSlot(index).hasStack()) {
                ++index;
                continue;
            }

            ItemStack itemStack = InventoryUtil.getSlot(index).getStack();
            block = this.context.world.getBlockState(this.context.hitResult.getBlockPos()).getBlock();
            if (itemStack.getStrVsBlock(block) > bestStrength && itemStack.getItem() instanceof Ladder) {
                bestSlot = index;
                bestStrength = itemStack.getStrVsBlock(block);
            }

            ++index;
        }

        if (bestSlot == -1) return;

        this.context.player.inventory.currentItem = bestSlot - 36;
        this.context.playerController.syncCurrentItem();
    }

}
