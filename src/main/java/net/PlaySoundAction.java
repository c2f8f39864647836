/*
 * When used, may consume one item, play a sound and spawn a SplitEntity built from the world and
 * the player, then records a use statistic for this item.
 */
package net;

public class PlaySoundAction extends Item {

    /**
     * Sound key passed to world.playSound; it is built once in the static block by XOR-ing each
     * character with the seed and a key that repeats every seven positions.
     */
    private static final String soundName;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int seed = 80;
        int index = 0;
        while (true) {
            if (length <= index) {
                soundName = new String(chars).intern();
                break;
            }
            int key;
            switch (index % 7) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 51;
                    break;
                case 4:
                    key = 42;
                    break;
                case 5:
                    key = 6;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (seed ^ key));
            index++;
        }
    }

    public PlaySoundAction() {
        setCreativeTab(ItemType.ANY);
    }

    @Override
    public boolean isPersistent(ItemStack stack) {
        return true;
    }

    private static WrappedReportException unwrapThrowable(WrappedReportException throwable) {
        return throwable;
    }

    @Override
    public ItemStack onUse(ItemStack stack, World world, LivingEntity2 player) {
        // With getGuard false, a non-creative player loses one item and the sound plays. The spawn
        // check then switches from creative mode to world.isRemote, so the entity spawns only
        // where isRemote is false.
        boolean flag = ItemStack.getGuard();
        boolean skipSpawn = player.abilities.creativeMode;
        if (!flag) {
            if (!skipSpawn) {
                stack.stackSize -= 1;
            }
            // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls in (0.333, 0.5]; e.g.
            // nextFloat 0.5 gives 0.4/1.0 = 0.4.
            world.playSound((Entity2) player, PlaySoundAction.soundName, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
            skipSpawn = world.isRemote;
        }
        // With getGuard true, skipSpawn still holds creativeMode, so only non-creative players
        // spawn the entity, and nothing is consumed.
        if (!skipSpawn) {
            world.spawnEntity(new SplitEntity(world, player));
        }
        // The stat is recorded on every path, including creative use and remote worlds.
        player.addStat(Registry.tertiaryTable[Item.getIdFromItem(this)]);

        return stack;
    }
}
