/*
 * Tracks a player's hunger as a food level capped at 20, a saturation buffer and an exhaustion
 * counter, and turns them into healing or damage each time onUpdate runs. Eating goes through
 * addStats and effort through addExhaustion; onUpdate turns each 4 exhaustion into lost
 * saturation, or into lost food once saturation is gone. One timer serves both the healing and the
 * starvation branches and fires every 80 calls. Several paths act differently when
 * RuntimeFlags.get() returns null, and the NBT keys and game rule name come from a string table
 * built at class load.
 */
package net;

public class FoodStats {

    private static final String[] strings;

    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int foodTimer;
    private int prevFoodLevel = 20;

    public void addStats(int healAmount, float foodSaturationModifier) {
        // Food is capped at 20 before saturation is computed, and saturation is then capped by the
        // new food level. From level 15 with saturation 5, adding 4 with modifier 2 gives level 19
        // and saturation min(5 + 16, 19) = 19.
        this.foodLevel = Math.min(healAmount + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min((float) this.foodSaturationLevel + (float) healAmount * foodSaturationModifier * 2.0F, foodLevel);
    }

    public void addStats(PotionItem containerBlockIn, ItemStack itemStackIn) {
        // The item's getPower result is the heal amount and its getRange result is the saturation
        // modifier.
        addStats(containerBlockIn.getPower(itemStackIn), containerBlockIn.getRange(itemStackIn));
    }

    /**
     * Handles the food game logic.
     */
    public void onUpdate(LivingEntity2 player) {
        Difficulty difficulty = player.world.getDifficulty();
        String[] flags = RuntimeFlags.get();
        // prevFoodLevel is taken before any change, even before the early return, so it always
        // holds the level at the start of this call.
        this.prevFoodLevel = this.foodLevel;

        // Without the runtime flags only the timer is reset.
        if (flags == null) {
            this.foodTimer = 0;
            return;
        }

        // Only one 4-unit step is used per call, so exhaustion 9.0 drops to 5.0 now and to 1.0 on
        // the next call. Saturation drains first. Food falls only when saturation is 0 and the
        // difficulty is not PEACEFUL.
        if (this.foodExhaustionLevel > 4.0F) {
            this.foodExhaustionLevel -= 4.0F;

            if (this.foodSaturationLevel > 0.0F) {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            } else if (difficulty != Difficulty.PEACEFUL) {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }

        boolean flag = player.world.getGameRules().getBoolean(strings[3]);

        // Healing needs three things: the game rule named by strings[3] is on, food is 18 or more,
        // and the player should heal. Each heal costs 3 exhaustion, which later drains saturation.
        if (flag && this.foodLevel >= 18 && player.shouldHeal()) {
            ++this.foodTimer;

            if (this.foodTimer >= 80) {
                player.heal(1.0F);
                this.addExhaustion(3.0F);
                this.foodTimer = 0;
            }
        } else if (this.foodLevel <= 0) {
            ++this.foodTimer;

            if (this.foodTimer >= 80) {
                // Starvation damage stops at health 10 on EASY and PEACEFUL and at health 1 on
                // NORMAL. On HARD it never stops.
                if (player.getHealth() > 10.0F || difficulty == Difficulty.HARD || player.getHealth() > 1.0F && difficulty == Difficulty.NORMAL) {
                    player.damageEntity(DamageSource.reset, 1.0F);
                }

                this.foodTimer = 0;
            }
        } else {
            // Any other state resets the timer, so partial progress toward a heal or a hit is
            // lost.
            this.foodTimer = 0;
        }
    }

    /**
     * Reads food stats from an NBT object.
     */
    public void readNBT(CompoundTag tag) {
        String[] flags = RuntimeFlags.get();
        // With flags present, a tag that lacks a strings[5] entry of type 99 leaves every field
        // unchanged. Without flags, only exhaustion is loaded.
        if (flags != null) {
            if (!tag.hasTagType(strings[5], 99)) {
                return;
            }
            this.foodLevel = tag.getInt(strings[1]);
            this.foodTimer = tag.getInt(strings[7]);
            this.foodSaturationLevel = tag.getFloat(strings[6]);
        }
        this.foodExhaustionLevel = tag.getFloat(strings[8]);
    }

    /**
     * Writes food stats to an NBT object.
     */
    public void writeNBT(CompoundTag tag) {
        tag.putInt(strings[1], this.foodLevel);
        tag.putInt(strings[0], this.foodTimer);
        tag.putFloat(strings[2], this.foodSaturationLevel);
        tag.putFloat(strings[4], this.foodExhaustionLevel);
    }

    /**
     * Get the player's food level.
     */
    public int getFoodLevel() {
        return this.foodLevel;
    }

    public int getPrevFoodLevel() {
        return this.prevFoodLevel;
    }

    /**
     * Get whether the player must eat food.
     */
    public boolean isFoodLevelOdd() {
        String[] flags = RuntimeFlags.get();
        int level = this.foodLevel;
        if (flags == null) {
            // Without flags this reports odd food levels, so 19 gives true and 18 gives false.
            // With flags it is true for any level below 20.
            return (level & 1) != 0;
        }
        return level < 20;
    }

    public void addExhaustion(float exhaustion) {
        // Exhaustion is capped at 40, which is ten onUpdate steps of 4.
        this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
    }

    public float getFoodSaturationLevel() {
        return foodSaturationLevel;
    }

    public void setFoodLevel(int foodLevel) {
        // There is no range check: values outside 0 to 20 are stored as given, and only addStats
        // caps the level again.
        this.foodLevel = foodLevel;
    }

    public void setFoodSaturationLevel(float foodSaturationLevel) {
        this.foodSaturationLevel = foodSaturationLevel;
    }

    // Decodes the string table from two length-prefixed blobs.
    static {
        // The layout matches the other tables: the first length is 13, the key is 72 for the first
        // blob and 79 for the second, and each char is XORed with key ^ mask, the mask repeating
        // every seven chars. The first char uses 72 ^ 25 = 81. At most nine segments fit the
        // array.
        String[] decoded = new String[9];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char partLength = '\r';
        int pos = -1;
        int key = 72;
        boolean secondBlob = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + partLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 25;
                        break;
                    case 1:
                        mask = 75;
                        break;
                    case 2:
                        mask = 9;
                        break;
                    case 3:
                        mask = 40;
                        break;
                    case 4:
                        mask = 63;
                        break;
                    case 5:
                        mask = 102;
                        break;
                    default:
                        mask = 45;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            pos += partLength;
            if (pos < dataLength) {
                partLength = data.charAt(pos);
                continue;
            }
            if (secondBlob) {
                break;
            }
            data = "";
            dataLength = ""
                    .length();
            partLength = '\r';
            pos = -1;
            key = 79;
            secondBlob = true;
        }

        strings = decoded;
    }
}
