/*
 * A minecart carrying TNT whose fuse field drives its lifecycle: -1 means unlit, ignite sets it to
 * 80, and each update counts it down with smoke until it explodes at zero. Hard horizontal
 * collisions, burning arrows, falls and destruction can also set it off, and all of these go
 * through explodeWithPower. That method scales the blast strength by speed and acts only on the
 * server. Most methods first read ExecutionFlags and take a different branch when it is flagged.
 * Lit-fuse checks feed the explosion callbacks that protect certain blocks, and the fuse is saved
 * to and loaded from NBT.
 */
package net;

public class TntMinecart extends AbstractMinecart
{

    /**
     * Ticks left before detonation; both constructors start it at -1.
     */
    private int fuse;

    private static final String[] strings;

    public TntMinecart(World world)
    {
        super(world);
        fuse = -1;
    }

    public TntMinecart(World world, double x, double y, double z)
    {
        super(world, x, y, z);
        fuse = -1;
    }

    @Override
    public ExecutionFlags getMinecartType()
    {
        return ExecutionFlags.TNT;
    }

    @Override
    public BlockState getDefaultDisplayTile()
    {
        return Blocks2.tnt.getDefaultState();
    }

    @Override
    public void onUpdate()
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        super.onUpdate();
        if (!execFlag)
        {
            if (fuse > 0)
            {
                fuse--;
                world.spawnParticle(ParticleType.SMOKE_NORMAL, posX, posY + 0.5D, posZ, 0.0D, 0.0D, 0.0D, new int[0]);
            } else if (fuse == 0)
            {
                // At zero the cart detonates, using its squared horizontal speed as the power
                // input.
                explodeWithPower(motionX * motionX + motionZ * motionZ);
            }
            // Without a horizontal collision the update ends here; a collision falls through to
            // the speed check below.
            if (!collidedHorizontally)
            {
                return;
            }
        } else if (fuse == 0)
        {
            // with the flag set the fuse is neither counted down nor fired
            return;
        }
        double d = motionX * motionX + motionZ * motionZ;
        // The threshold is the float 0.01 widened to double, so a horizontal speed of roughly 0.1
        // or more explodes on impact.
        if (d >= 0.0099999997764825821D)
        {
            explodeWithPower(d);
        }
    }

    @Override
    public boolean attackEntityFrom(DamageSource s, float f)
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        Entity2 entity = s.getPrimary();
        boolean isArrow = entity instanceof EntityArrow;
        if (execFlag)
        {
            return isArrow;
        }
        if (isArrow)
        {
            EntityArrow entityarrow = (EntityArrow)entity;
            if (entityarrow.isBurning())
            {
                // A burning arrow detonates the cart with power taken from its squared speed on
                // all three axes; the damage is still passed on to the superclass.
                explodeWithPower(entityarrow.motionX * entityarrow.motionX + entityarrow.motionY * entityarrow.motionY + entityarrow.motionZ * entityarrow.motionZ);
            }
        }

        return super.attackEntityFrom(s, f);
    }

    @Override
    public void applyDrag(DamageSource s)
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        super.applyDrag(s);
        double d = motionX * motionX + motionZ * motionZ;
        if (execFlag)
        {
            s.isReversed();
            explodeWithPower(d);
            return;
        }
        // Unless the source reports reversed, the cart drops one TNT item when the game rule named
        // by strings[2] is true.
        if (!s.isReversed() && world.getGameRules().getBoolean(strings[2]))
        {
            dropItem(new ItemStack(Blocks2.tnt, 1), 0.0F);
        }
        // Chained or reversed sources always detonate; otherwise the cart must be moving at or
        // above the collision threshold.
        if (s.isChained() || s.isReversed() || d >= 0.0099999997764825821D)
        {
            explodeWithPower(d);
        }
    }

    protected void explodeWithPower(double d)
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        if (!world.isRemote)
        {
            // d is a squared speed, so its root is the speed. Capped at 5, the strength stays
            // below 4 + 1.5 × 5 = 11.5; for example, a speed of 2 gives 4 up to 7.
            double d1 = Math.sqrt(d);

            if (!execFlag)
            {
                if (d1 > 5D)
                {
                    d1 = 5D;
                }

                world.createExplosion(this, this.posX, this.posY, this.posZ, (float)(4.0D + random.nextDouble() * 1.5D * d1), true);
            }
            // This runs on the server whether or not an explosion was created.
            updateFallState();
        }
    }

    @Override
    public void handleFallDamage(float f, float f1)
    {
        boolean execFlag = ExecutionFlags.isUnflagged();
        if (!execFlag)
        {
            return;
        }
        // Falls of at least 3 explode with power (f/10)^2. For example, f = 5 gives 0.25, a speed
        // of 0.5 and a strength of 4 up to 4.75, before normal fall handling.
        if (f >= 3F)
        {
            float f2 = f / 10F;
            explodeWithPower(f2 * f2);
        }
        super.handleFallDamage(f, f1);
    }

    @Override
    public void onActivatorRail(int i, int j, int k, boolean flag)
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        if (flag && !execFlag)
        {
            // A powered activator rail lights the fuse only when it is not already burning, so
            // passing over rails again does not restart the countdown.
            if (fuse < 0)
            {
                ignite();
            }
        }
    }

    @Override
    public void handleStatus(byte byte0)
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        if (!execFlag && byte0 == 10)
        {
            // Status 10 is the byte that ignite broadcasts, so receiving it lights the fuse on
            // this side as well.
            ignite();
        } else
        {
            super.handleStatus(byte0);
        }
    }

    public void ignite()
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        fuse = 80;
        if (!world.isRemote)
        {
            if (!execFlag)
            {
                // Broadcasts status 10 so that other sides run handleStatus and ignite too; a
                // silent cart returns before the sound.
                world.setEntityState(this, (byte)10);
                if (isSilent())
                {
                    return;
                }
            }
            world.playSoundAtEntity(this, strings[0], 1.0F, 1.0F);
        }
    }

    public int getFuse()
    {
        return fuse;
    }

    public boolean isFuseLit()
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        if (execFlag)
        {
            // This branch tests only the lowest bit of fuse, so -1 and any odd value count as lit.
            return (fuse & 1) != 0;
        }

        return fuse > -1;
    }

    @Override
    public float getBlockResistance(Explosion explosion, World world, BlockPos blockpos, BlockState iblockstate)
    {
        boolean execFlag = ExecutionFlags.isUnflagged();
        if (execFlag && isFuseLit())
        {
            // While the fuse is lit, a connectable block, or one whose upper neighbour can
            // connect, gets zero resistance.
            if (ConnectedBlock.isConnectable(iblockstate) || ConnectedBlock.canConnectAt(world, blockpos.up()))
            {
                return 0.0F;
            }
        }

        return super.getBlockResistance(explosion, world, blockpos, iblockstate);
    }

    @Override
    public boolean canExplodeBlock(Explosion explosion, World world, BlockPos blockpos, BlockState iblockstate, float f)
    {
        boolean execFlag = ExecutionFlags.isFlagged();
        boolean lit = isFuseLit();
        if (execFlag)
        {
            return lit;
        }
        if (lit)
        {
            // The same block test as in getBlockResistance keeps those blocks from being destroyed
            // by this cart's explosion.
            if (ConnectedBlock.isConnectable(iblockstate) || ConnectedBlock.canConnectAt(world, blockpos.up()))
            {
                return false;
            }
        }

        return super.canExplodeBlock(explosion, world, blockpos, iblockstate, f);
    }

    @Override
    protected void readEntityFromNBT(CompoundTag nbttagcompound)
    {
        boolean execFlag = ExecutionFlags.isUnflagged();
        if (execFlag)
        {
            super.readEntityFromNBT(nbttagcompound);
            // The fuse stays unchanged unless the tag holds this key with type 99.
            if (!nbttagcompound.hasTagType(strings[1], 99))
            {
                return;
            }
        }
        fuse = nbttagcompound.getInt(strings[1]);
    }

    @Override
    protected void writeEntityToNBT(CompoundTag nbttagcompound)
    {
        super.writeEntityToNBT(nbttagcompound);
        // Saves the raw fuse count, which is -1 when unlit.
        nbttagcompound.putInt(strings[3], fuse);
    }

    // decodes the obfuscated string table, stored in two parts with different keys
    static
    {
        String[] s = new String[4];
        int i = 0;
        String s1 = "";
        int j = s1.length();
        char c = '\017';
        int k = -1;
        int key = 64;
        boolean secondPart = false;
        while (true)
        {
            k++;
            char[] cs = s1.substring(k, k + c).toCharArray();
            for (int o = 0; o < cs.length; o++)
            {
                int mask;
                switch (o % 7)
                {
                case 0: mask = 32; break;
                case 1: mask = 28; break;
                case 2: mask = 61; break;
                case 3: mask = 14; break;
                case 4: mask = 72; break;
                case 5: mask = 106; break;
                default: mask = 72; break;
                }
                cs[o] = (char)(cs[o] ^ (key ^ mask));
            }
            s[i++] = new String(cs).intern();
            if ((k += c) < j)
            {
                c = s1.charAt(k);
                continue;
            }
            // When the first source runs out, the loop resets its index and segment length and
            // switches the key to 99 once; running out a second time ends the loop, so the four
            // slots are filled across two passes.
            if (secondPart)
            {
                break;
            }
            s1 = "";
            j = s1.length();
            c = '\r';
            k = -1;
            key = 99;
            secondPart = true;
        }
        strings = s;
    }
}
