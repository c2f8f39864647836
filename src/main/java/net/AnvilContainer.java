/*
 * Models an anvil screen with two input slots, one output slot and the player's 36 inventory
 * slots, where the output is rebuilt from the inputs. Changes to the input inventory reach
 * onCraftMatrixChanged, which runs updateRepairOutput. That method copies the first input, adds up
 * a level cost from prior repair costs, repair steps, merged enchantments and renaming, then
 * stores the result or null in the output slot. setCustomName stores the name that
 * updateRepairOutput compares with the input's display name and reruns it, while levelCost is
 * shared with listeners as property 0.
 */
package net;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnvilContainer extends Container {
    private static final Logger LOGGER = LogManager.getLogger();
    private ItemContainer2 outputInventory;
    private ItemContainer2 inputInventory;
    private World world;
    private BlockPos pos;
    /**
     * Total level cost of the current output, 0 when there is no valid output, sent to listeners
     * as property 0 and overwritten by updateProgressBar.
     */
    public int levelCost;
    /**
     * How many material items the last unit repair consumed, reset to 0 whenever an input stack is
     * present.
     */
    private int materialCost;
    /**
     * A blank value means any custom name is removed rather than set.
     */
    private String customName;
    private final LivingEntity2 player;
    private static final String inputName = "".intern();

    public AnvilContainer(PlayerInventory playerInv, World world, LivingEntity2 player) {
        // Uses BlockPos.ORIGIN, so canInteractWith checks for an anvil at that position.
        this(playerInv, world, BlockPos.ORIGIN, player);
    }

    public AnvilContainer(PlayerInventory playerInv, World world, BlockPos pos, LivingEntity2 player) {
        this.outputInventory = new SingleSlotInventory();
        this.inputInventory = new AnvilInputInventory(this, inputName, true, 2);
        this.pos = pos;
        this.world = world;
        this.player = player;
        // Slot indices follow the order of addSlot: 0 and 1 are inputs, 2 is the output and 3 to
        // 38 are the player's slots; copy4 relies on this order.
        this.addSlot(new Slot(this.inputInventory, 0, 27, 47));
        this.addSlot(new Slot(this.inputInventory, 1, 76, 47));
        this.addSlot(new OutputSlot(this, this.outputInventory, 2, 134, 47, world, pos));
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 9) {
                // Inventory indices 9 to 35 fill three rows of nine, 18 pixels apart; for example
                // i=1, j=2 gives index 20 at x 44, y 102.
                this.addSlot(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
                ++j;
            }
            ++i;
        }
        i = 0;
        while (i < 9) {
            // Hotbar indices 0 to 8 sit in the bottom row and become container slots 30 to 38.
            this.addSlot(new Slot(playerInv, i, 8 + i * 18, 142));
            ++i;
        }
        if (Entity2.getGame() != null) return;
        Container.checkStrings(new String[2]);
    }

    @Override
    public void onCraftMatrixChanged(ItemContainer2 slotIn) {
        super.onCraftMatrixChanged(slotIn);
        // Only input changes trigger a recompute, so setting the output slot does not loop back
        // here.
        if (slotIn == this.inputInventory) {
            this.updateRepairOutput();
        }
    }

    public void updateRepairOutput() {
        ItemStack input = this.inputInventory.get(0);
        // Every path below overwrites this value, either with 0 or with priorCost plus workCost.
        this.levelCost = 1;
        int workCost = 0;
        int priorCost = 0;
        int renameCost = 0;
        if (input != null) {
            ItemStack result = input.copy();
            ItemStack material = this.inputInventory.get(1);
            Map<Integer, Integer> enchantments = EnchantUtil.readPairMap(result);
            boolean bookMaterial = false;
            // Repair costs already stored on both inputs are charged on top of the new work.
            priorCost += input.getRepairCost() + (material == null ? 0 : material.getRepairCost());
            this.materialCost = 0;
            if (material != null) {
                if (material.getItem() == Items.enchantedBook && Items.enchantedBook.getStoredList(material).size() > 0) {
                    bookMaterial = true;
                }
                if (result.isDamageable() && result.getItem().canRepairWith(input, material)) {
                    int materialsUsed;
                    // Each material item restores at most a quarter of max durability; with max
                    // 100 and damage 60, items repair 25, 25 and 10, so 3 are used and workCost is
                    // 3.
                    int repairAmount = Math.min(result.getItemDamage(), result.getMaxDamage() / 4);
                    // An undamaged item gives no output and a cost of 0.
                    if (repairAmount <= 0) {
                        this.outputInventory.set(0, null);
                        this.levelCost = 0;
                        return;
                    }
                    for (materialsUsed = 0; repairAmount > 0 && materialsUsed < material.stackSize; ++materialsUsed) {
                        int damage = result.getItemDamage();
                        result.setDamage(damage - repairAmount);
                        ++workCost;
                        repairAmount = Math.min(result.getItemDamage(), result.getMaxDamage() / 4);
                    }
                    this.materialCost = materialsUsed;
                } else {
                    // Without a unit repair, the material must be the same damageable item or an
                    // enchanted book with stored enchantments.
                    if (!bookMaterial && (result.getItem() != material.getItem() || !result.isDamageable())) {
                        this.outputInventory.set(0, null);
                        this.levelCost = 0;
                        return;
                    }
                    if (result.isDamageable() && !bookMaterial) {
                        // combine the remaining durability of both items plus a 12% bonus
                        int durability = input.getMaxDamage() - input.getItemDamage();
                        // With max 100, 30 durability left on the input and 50 on the material,
                        // the bonus of 12 gives 92, so the new damage is 8 and the cost rises by
                        // 2.
                        durability += material.getMaxDamage() - material.getItemDamage() + result.getMaxDamage() * 12 / 100;
                        int newDamage = result.getMaxDamage() - durability;
                        if (newDamage < 0) {
                            newDamage = 0;
                        }
                        // Damage is only ever lowered, so a combination that would leave more
                        // damage changes nothing.
                        if (newDamage < result.getDamage()) {
                            result.setDamage(newDamage);
                            workCost += 2;
                        }
                    }
                    Map<Integer, Integer> materialEnchantments = EnchantUtil.readPairMap(material);
                    Iterator<Integer> iterator = materialEnchantments.keySet().iterator();
                    while (iterator.hasNext()) {
                        int enchantmentId = iterator.next();
                        Enchantment enchantment = Enchantment.byId(enchantmentId);
                        if (enchantment == null) continue;
                        int currentLevel = enchantments.containsKey(enchantmentId) ? enchantments.get(enchantmentId) : 0;
                        int level = materialEnchantments.get(enchantmentId);
                        // Equal levels rise by one, so 2 and 2 give 3; otherwise the higher level
                        // is kept, so 1 and 3 give 3, then it is capped at the maximum.
                        level = currentLevel == level ? ++level : Math.max(level, currentLevel);
                        boolean applicable = enchantment.canApply(input);
                        // allowFlying or a book as the first input makes the enchantment
                        // applicable before the conflict check runs.
                        if (this.player.abilities.allowFlying || input.getItem() == Items.enchantedBook) {
                            applicable = true;
                        }
                        // Each conflicting enchantment already on the result adds 1 to the cost
                        // even though this enchantment is then skipped.
                        for (int otherId : enchantments.keySet()) {
                            if (otherId != enchantmentId && !enchantment.isCompatible(Enchantment.byId(otherId))) {
                                applicable = false;
                                ++workCost;
                            }
                        }
                        if (!applicable) continue;
                        if (level > enchantment.getMaxLevel()) {
                            level = enchantment.getMaxLevel();
                        }
                        enchantments.put(enchantmentId, level);
                        // cost per level depends on the enchantment's weight
                        int costPerLevel = 0;
                        // Lower weights cost more per level, and a weight not listed costs 0.
                        switch (enchantment.getWeight()) {
                            case 1:
                                costPerLevel = 8;
                                break;
                            case 2:
                                costPerLevel = 4;
                                break;
                            case 5:
                                costPerLevel = 2;
                                break;
                            case 10:
                                costPerLevel = 1;
                                break;
                        }
                        if (bookMaterial) {
                            // A book halves the rate with a floor of 1, so weight 1 costs 4 per
                            // level and weight 10 stays at 1.
                            costPerLevel = Math.max(1, costPerLevel / 2);
                        }
                        workCost += costPerLevel * level;
                    }
                }
            }
            // A blank name strips an existing custom name for 1, a different name sets it for 1,
            // and an equal name costs nothing.
            if (StringUtils.isBlank(this.customName)) {
                if (input.hasDisplayName()) {
                    renameCost = 1;
                    workCost += renameCost;
                    result.clearCustomName();
                }
            } else if (!this.customName.equals(input.getDisplayName())) {
                renameCost = 1;
                workCost += renameCost;
                result.setDisplayName(this.customName);
            }
            this.levelCost = priorCost + workCost;
            // With no work there is nothing to produce, even though levelCost still holds
            // priorCost.
            if (workCost <= 0) {
                result = null;
            }
            // renaming alone is capped just below the limit
            if (renameCost == workCost && renameCost > 0 && this.levelCost >= 40) {
                this.levelCost = 39;
            }
            // At 40 or more the result is withheld unless the player has allowFlying.
            if (this.levelCost >= 40 && !this.player.abilities.allowFlying) {
                result = null;
            }
            if (result != null) {
                int nextRepairCost = result.getRepairCost();
                if (material != null && nextRepairCost < material.getRepairCost()) {
                    nextRepairCost = material.getRepairCost();
                }
                // The next repair cost is twice the higher of the result's and material's costs
                // plus one, so it grows 0, 1, 3, 7, 15.
                nextRepairCost = nextRepairCost * 2 + 1;
                result.setRepairCost(nextRepairCost);
                // The merged enchantments are written only when a result exists.
                EnchantUtil.writePairMap(enchantments, result);
            }
            this.outputInventory.set(0, result);
            this.detectAndSendChanges();
            return;
        }
        this.outputInventory.set(0, null);
        this.levelCost = 0;
    }

    @Override
    public void addListener(WindowListener listener) {
        super.addListener(listener);
        // A new listener gets the current cost at once instead of waiting for the next change.
        listener.setProperty(this, 0, this.levelCost);
    }

    @Override
    public void updateProgressBar(int id, int data) {
        // Only property 0 exists; other ids are ignored.
        if (id != 0) return;
        this.levelCost = data;
    }

    @Override
    public void sendSlotContents(LivingEntity2 playerIn) {
        super.sendSlotContents(playerIn);
        // Only when the world is not remote, each input slot is emptied and every removed stack is
        // passed to the player's useItem.
        if (!this.world.isRemote) {
            int i = 0;
            while (i < this.inputInventory.size2()) {
                ItemStack itemstack = this.inputInventory.remove(i);
                if (itemstack != null) {
                    playerIn.useItem(itemstack, false);
                }
                ++i;
            }
        }
    }

    @Override
    public boolean canInteractWith(LivingEntity2 playerIn) {
        // The block at pos must still be an anvil and the player within 8 blocks of its centre,
        // since 64 is 8 squared.
        return this.world.getBlockState(this.pos).getBlock() != Blocks2.anvil ? false : playerIn.getDistanceSq((double)this.pos.getX() + 0.5, (double)this.pos.getY() + 0.5, (double)this.pos.getZ() + 0.5) <= 64.0;
    }

    /**
     * Moves the stack in the given slot to another range and returns a copy of what was there, or
     * null when nothing moved.
     */
    @Override
    public ItemStack copy4(LivingEntity2 player, int index) {
        ItemStack itemstack = null;
        Slot slot = (Slot)this.inventorySlots.get(index);
        if (slot != null) {
            if (!slot.hasItem()) return itemstack;
            ItemStack itemstack1 = slot.getStack();
            ItemStack itemstack2 = itemstack1.copy();
            if (2 == index) {
                // The output goes into player slots 3 to 38, filled from the end, and onCrafted
                // runs only after the move succeeds.
                if (!this.mergeItemStack(itemstack1, 3, 39, true)) {
                    return null;
                }
                slot.onCrafted(itemstack1, itemstack2);
            } else if (0 != index && 1 != index) {
                // Player slots move into the two input slots; indices outside 3 to 38 are not
                // moved but still reach the checks below.
                if (index >= 3 && index < 39 && !this.mergeItemStack(itemstack1, 0, 2, false)) return null;
            } else if (!this.mergeItemStack(itemstack1, 3, 39, false)) {
                return null;
            }
            if (itemstack1.stackSize == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
            // An unchanged stack size means nothing moved, so null is returned.
            if (itemstack1.stackSize == itemstack2.stackSize) {
                return null;
            }
            slot.onTake(player, itemstack1);
            return itemstack2;
        }
        return itemstack;
    }

    /**
     * Renames the stack already in the output slot, then recomputes the cost and result from the
     * inputs.
     */
    public void setCustomName(String name) {
        this.customName = name;
        if (this.getSlot(2).hasItem()) {
            ItemStack itemstack = this.getSlot(2).getStack();
            if (StringUtils.isBlank(name)) {
                itemstack.clearCustomName();
            } else {
                itemstack.setDisplayName(this.customName);
            }
        }
        this.updateRepairOutput();
    }

    /**
     * Static accessors give code in the same package the input inventory and the last count of
     * material used.
     */
    static ItemContainer2 getInputInventory(AnvilContainer container) {
        return container.inputInventory;
    }

    static int getMaterialCost(AnvilContainer container) {
        return container.materialCost;
    }
}
