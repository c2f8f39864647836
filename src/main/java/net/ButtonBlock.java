/*
 * Defines a single-stack item that, when used on a SheepLikeMob that is neither sheared nor
 * reports canShear, marks it sheared, plays a sound decoded at class load, and consumes one item.
 * activateWith forwards to activate with no player and its target as the mob, so both entry points
 * share one rule.
 */
package net;

public class ButtonBlock extends Item
{
    /**
     * Filled once by the static block below and passed to playSound in activate.
     */
    private static final String clickSound;

    // Decodes the sound name
    static
    {
        // Each char is XORed with 15 ^ key, where key cycles through seven constants by index
        // modulo 7; for index 8, 8 % 7 = 1 gives key 43 and mask 15 ^ 43 = 36.
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 7)
            {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 35;
                    break;
                case 4:
                    key = 108;
                    break;
                case 5:
                    key = 115;
                    break;
                default:
                    key = 90;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (15 ^ key));
        }

        // Interning makes the result share the JVM's pooled instance for equal text.
        clickSound = new String(chars).intern();
    }

    public ButtonBlock()
    {
        this.maxStackSize = 1;
        this.setItemType(ItemType.HEAD);
    }

    @Override
    public boolean activate(ItemStack guard, LivingEntity2 target, LivingEntity sheep)
    {
        // Any mob that is not a SheepLikeMob reports failure; every SheepLikeMob path returns
        // true, even when nothing changes.
        if (!(sheep instanceof SheepLikeMob))
        {
            return false;
        }
        else
        {
            SheepLikeMob sheep1 = (SheepLikeMob)sheep;

            if (sheep1.isSheared())
            {
                return true;
            }
            else if (sheep1.canShear())
            {
                return true;
            }
            else
            {
                // Only reached when the mob is unsheared and canShear is false; the stack loses
                // exactly one item here.
                sheep1.setSheared(true);
                sheep1.world.playSound(sheep1, clickSound, 0.5F, 1.0F);
                guard.stackSize--;
                return true;
            }
        }
    }

    @Override
    public boolean activateWith(ItemStack guard, LivingEntity target, LivingEntity sheep)
    {
        // The third argument is ignored, target is passed as the mob, the player slot is null, and
        // the result of activate is discarded.
        this.activate(guard, (LivingEntity2)null, target);
        return true;
    }
}
