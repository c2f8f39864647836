/*
 * Right-clicking outside creative mode uses up one item from the held stack, plays a sound at the
 * player and spawns a PortalSeeker on the non-remote side. Each such use records a stat indexed by
 * this item's id. The sound name is built once at class load by unmask.
 */
package net;

public class AxeItem extends Item
{
    private static final String soundName = unmask("", 92);

    /**
     * Each char is XORed with the seed XORed with a mask picked by the char's index modulo 7, so
     * the masks repeat every seven chars; the result is interned.
     */
    private static String unmask(String part, int seed)
    {
        char[] chars = part.toCharArray();

        for (int index = 0; index < chars.length; ++index)
        {
            int mask;

            switch (index % 7)
            {
                case 0:
                    mask = 9;
                    break;
                case 1:
                    mask = 76;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 19;
                    break;
                case 4:
                    mask = 85;
                    break;
                case 5:
                    mask = 96;
                    break;
                default:
                    mask = 102;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }

    public AxeItem()
    {
        this.maxStackSize = 16;
        this.setCreativeTab(ItemType.ANY);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player)
    {
        // With this ability flag set the stack comes back untouched and nothing else happens.
        if (player.abilities.creativeMode)
        {
            return stack;
        }

        --stack.stackSize;
        // nextFloat is in [0, 1), so the pitch falls in (0.333, 0.5]; for example, 0.5 gives 0.4 /
        // 1.0 = 0.4.
        world.playSoundAtEntity(player, soundName, 0.5F, 0.4F / (itemRandom.nextFloat() * 0.4F + 0.8F));

        // The stack change and the sound happen on both sides, but the entity is created only
        // where isRemote is false.
        if (!world.isRemote)
        {
            world.spawnEntity(new PortalSeeker(world, player));
        }

        player.addStat(Stat.tertiaryTable[Item.getItemId(this)]);
        return stack;
    }
}
