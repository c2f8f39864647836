package net;

import java.util.Iterator;
import java.util.Map;

/**
 * Reads and moves the player's inventory slots through the player's own container, the way the modules sort,
 * steal and clean the inventory: slots 9-35 are the main inventory and 36-44 the hotbar.
 */
public class InventoryUtil {
    public static Slot getSlot(final int index) {
        final ClientPlayer player = Minecraft2.getInstance().player;
        return player.controller.getSlot(index);
    }

    public static Slot get(final int index) {
        return getSlot(index);
    }

    // A shift click: moves the slot's stack to the other part of the inventory.
    public static void quickMove(final int slot) {
        click(slot, 0, 1);
    }

    // Swaps the slot's stack with the hotbar slot (0-8).
    public static void swapSlots(final int slot, final int hotbarSlot) {
        click(slot, hotbarSlot, 2);
    }

    public static void swapSlot(final int slot, final int hotbarSlot) {
        swapSlots(slot, hotbarSlot);
    }

    // Throws the slot's whole stack out.
    public static void dropSlot(final int slot) {
        click(slot, 1, 4);
    }

    private static void click(final int slot, final int button, final int mode) {
        final Minecraft2 minecraft = Minecraft2.getInstance();
        minecraft.playerController.clickWindow(minecraft.player.controller.windowId, slot, button, mode, minecraft.player);
    }

    public static boolean isFull() {
        final ItemStack[] main = Minecraft2.getInstance().player.inventory.mainInventory;
        for (final ItemStack stack : main) {
            if (stack == null) {
                return false;
            }
        }
        return true;
    }

    // The attack damage that the stack's modifiers add, with the extra damage of its enchantments.
    public static float getAttackScore(final ItemStack stack) {
        float score = 0.0F;
        final Iterator iterator = stack.getAttributeModifiers().entries().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            if (Attributes.attackDamage.getName().equals(entry.getKey())) {
                score += (float) ((AttributeModifier) entry.getValue()).getAmount();
            }
        }
        return score + EnchantUtil.computeFloat(stack, null);
    }

    // How fast the stack breaks stone, with its efficiency level.
    public static float getToolScore(final ItemStack stack) {
        return stack.getStrVsBlock(Blocks2.stone) + EnchantUtil.findPairValue(Enchantment.EFFICIENCY.id, stack);
    }

    // A potion is bad when one of its effects is harmful.
    public static boolean isBadPotion(final ItemStack stack) {
        for (final Object effect : Items.potion.getEnchantments(stack)) {
            final StatusEffect statusEffect = StatusEffect.BY_ID[((PotionEffect) effect).getPotionId()];
            if (statusEffect != null && statusEffect.isHarmful()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDisposable(final ItemStack stack) {
        return isBadPotion(stack);
    }

    public static boolean isRedundant(final ItemStack stack) {
        return isBadPotion(stack);
    }

    public static boolean isUseful(final ItemStack stack) {
        return isBadPotion(stack);
    }
}
