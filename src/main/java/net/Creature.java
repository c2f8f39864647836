/*
 * Models a short-lived world entity that may set fire blocks at and around its position when
 * created. On each tick it counts down a cooldown, plays two sounds, flashes the sky, re-arms a
 * limited number of times and hits entities in a box around it. The constructor and tick both read
 * a flag from EntityLiving.getFlag() and take an alternate path when it is non-null. That path
 * skips the game-rule and difficulty checks and places no blocks. Game-rule and sound names come
 * from the table built in the static block.
 */
package net;

import java.util.List;

public class Creature extends AbstractEntity
{
    /**
     * Tick countdown starting at 2; sounds play on the tick it equals 2, and while it is below
     * zero no strike happens until a re-arm sets it back to 1.
     */
    private int cooldown;
    /**
     * Redrawn from random at construction and on each re-arm.
     */
    public long seed;
    /**
     * Remaining re-arms, 1 to 3 from nextInt(3) + 1; once it is 0 and the cooldown has run out,
     * the entity is marked dead.
     */
    private int lives;
    /**
     * Four interned strings: game-rule names are read at indexes 3 and 0, sound names at 2 and 1.
     */
    private static final String[] strings;
    static {
        // decodes two packed string tables: the first with key 104, the second with key 59
        final String[] decoded = new String[4];
        // Next free slot in decoded; each decoded chunk fills one slot.
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\n';
        // Starts at -1 so the pre-increment lands on the first chunk, whose length is given by
        // chunkLength rather than read from the data.
        int offset = -1;
        int key = 104;
        boolean firstTable = true;
        while (true) {
            ++offset;
            final char[] array = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < array.length; ++index) {
                char mask;
                // The mask cycles with period 7 over the position in the chunk and is XORed with
                // the table key, so equal chars decode differently by position.
                switch (index % 7) {
                    default: {
                        mask = '>';
                        break;
                    }
                    case 0: {
                        mask = 'b';
                        break;
                    }
                    case 1: {
                        mask = 'r';
                        break;
                    }
                    case 2: {
                        mask = 'Y';
                        break;
                    }
                    case 3: {
                        mask = '4';
                        break;
                    }
                    case 4: {
                        mask = '\u001c';
                        break;
                    }
                    case 5: {
                        mask = 'S';
                        break;
                    }
                }
                array[index] = (char)(array[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(array).intern();
            offset += chunkLength;
            // The char right after a chunk holds the next chunk's length, and the loop's
            // pre-increment then steps past it.
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // After the first table, the state is reset with the second table's own first length
            // and key; after the second, the loop ends.
            if (!firstTable) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0017';
            offset = -1;
            key = 59;
            firstTable = false;
        }
        strings = decoded;
    }
    
    public Creature(final World world, final double posX, final double posY, final double posZ) {
        super(world);
        final String flag = EntityLiving.getFlag();
        this.setLocationAndAngles(posX, posY, posZ, 0.0f, 0.0f);
        this.cooldown = 2;
        this.seed = this.random.nextLong();
        this.lives = this.random.nextInt(3) + 1;
        final BlockPos blockPos = new BlockPos(this);
        // a set flag switches to an alternate path without the usual checks and without placing blocks
        if (flag != null) {
            // With the flag set only the remote side goes on; otherwise only the server goes on,
            // and only with the rule at strings[3] on, NORMAL or HARD difficulty, and the area
            // within 10 blocks loaded.
            if (!world.isRemote) {
                return;
            }
        }
        else if (world.isRemote
                || !world.getGameRules().getBoolean(Creature.strings[3])
                || (world.getDifficulty() != Difficulty.NORMAL && world.getDifficulty() != Difficulty.HARD)
                || !world.isAreaLoaded(blockPos, 10)) {
            return;
        }
        int attempts = 0;
        // Fire goes only into an air block where fire can be placed.
        if (world.getBlockState(blockPos).getBlock().getMaterial() == Material3.air) {
            final boolean canPlace = Blocks2.fire.canPlaceBlockAt(world, blockPos);
            if (flag != null) {
                // On the flag path a placeable centre only counts as an attempt, and no block is
                // set.
                attempts = canPlace ? 1 : 0;
            }
            else if (canPlace) {
                world.setBlockState(blockPos, Blocks2.fire.getDefaultState());
            }
        }
        // skipCheck forces one pass of the loop on the flag path, whatever attempts holds.
        boolean skipCheck = flag != null;
        if (skipCheck) {
            Entity2.setFlags(new String[2]);
        }
        while (skipCheck || attempts < 4) {
            skipCheck = false;
            // Each try offsets every axis by -1, 0 or 1, so it can pick the centre block again.
            final BlockPos blockPos2 = blockPos.add(this.random.nextInt(3) - 1, this.random.nextInt(3) - 1, this.random.nextInt(3) - 1);
            if (world.getBlockState(blockPos2).getBlock().getMaterial() == Material3.air) {
                final boolean canPlace = Blocks2.fire.canPlaceBlockAt(world, blockPos2);
                if (flag == null && canPlace) {
                    world.setBlockState(blockPos2, Blocks2.fire.getDefaultState());
                }
            }
            // attempts counts tries, not fires placed: four tries run, or three on the flag path
            // when the centre was placeable.
            ++attempts;
        }
    }
    
    @Override
    public void tick() {
        final String flag = EntityLiving.getFlag();
        super.tick();
        if (flag == null) {
            // Sounds play only on the first tick: one at volume 10000 with pitch 0.8 to 1.0, one
            // at volume 2 with pitch 0.5 to 0.7.
            if (this.cooldown == 2) {
                this.world.playSound(this.posX, this.posY, this.posZ, Creature.strings[2], 10000.0f, 0.8f + this.random.nextFloat() * 0.2f);
                this.world.playSound(this.posX, this.posY, this.posZ, Creature.strings[1], 2.0f, 0.5f + this.random.nextFloat() * 0.2f);
            }
            this.cooldown--;
            if (this.cooldown < 0) {
                if (this.lives == 0) {
                    this.setDead();
                }
                else if (this.cooldown < -this.random.nextInt(10)) {
                    --this.lives;
                    // The cooldown of 1 gives a strike on this tick and the next before it goes
                    // negative again.
                    this.cooldown = 1;
                    this.seed = this.random.nextLong();
                    final BlockPos pos = new BlockPos(this);
                    if (!this.world.isRemote
                            && this.world.getGameRules().getBoolean(Creature.strings[0])
                            && this.world.isAreaLoaded(pos, 10)
                            && this.world.getBlockState(pos).getBlock().getMaterial() == Material3.air
                            && Blocks2.fire.canPlaceBlockAt(this.world, pos)) {
                        this.world.setBlockState(pos, Blocks2.fire.getDefaultState());
                    }
                }
            }
        }
        // Without the flag, entities are hit only on the server while the cooldown is not
        // negative, and the client flashes the sky instead; with the flag, strike is always true.
        boolean strike;
        if (flag == null) {
            if (this.cooldown < 0) {
                strike = false;
            }
            else if (this.world.isRemote) {
                this.world.setSkyFlash(2);
                strike = false;
            }
            else {
                strike = true;
            }
        }
        else {
            // On the flag path the sky flash depends only on the cooldown not being zero.
            if (this.cooldown != 0) {
                this.world.setSkyFlash(2);
            }
            strike = true;
        }
        if (strike) {
            final double range = 3.0;
            // The box reaches 3 blocks out on each side and 9 blocks upward, and leaves out this
            // entity.
            final List entities = this.world.getEntitiesExcluding(this, new AxisAlignedBB(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + 6.0 + range, this.posZ + range));
            // On the flag path the first pass skips the size test.
            boolean skipCheck = flag != null;
            for (int i = 0; skipCheck || i < entities.size(); ++i) {
                skipCheck = false;
                ((Entity2)entities.get(i)).onStruckBy(this);
            }
        }
        if (Entity2.getFlags() == null) {
            EntityLiving.setFlag("");
        }
    }
    
    /**
     * Nothing extra is saved or loaded, so cooldown, lives and seed do not persist.
     */
    @Override
    protected void readAdditional(final CompoundTag nbtTagCompound) {
    }
    
    @Override
    protected void writeAdditional(final CompoundTag nbtTagCompound) {
    }
    
    @Override
    protected void initData() {
    }
}
