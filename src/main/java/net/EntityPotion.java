package net;

import java.util.Iterator;
import java.util.List;

public class EntityPotion extends ProjectileEntity2
{
    private ItemStack potionItem;

    private static final String[] lookupKeys;

    public EntityPotion(World world)
    {
        super(world);
    }

    public EntityPotion(World world, LivingEntity thrower, int damage)
    {
        this(world, thrower, new ItemStack(Items.potion, 1, damage));
    }

    public EntityPotion(World world, LivingEntity thrower, ItemStack stack)
    {
        super(world, thrower);
        this.potionItem = stack;
    }

    public EntityPotion(World world, double x, double y, double z, int damage)
    {
        this(world, x, y, z, new ItemStack(Items.potion, 1, damage));
    }

    public EntityPotion(World world, double x, double y, double z, ItemStack stack)
    {
        super(world, x, y, z);
        this.potionItem = stack;
    }

    /**
     * Gets the amount of gravity to apply to the thrown entity with each tick.
     */
    @Override
    protected float getGravity()
    {
        return 0.05F;
    }

    /**
     * Returns the initial velocity of the entity after being thrown.
     */
    @Override
    protected float getInitialSpeed()
    {
        return 0.5F;
    }

    /**
     * Return the pitch offset of the entity.
     */
    @Override
    protected float getPitchOffset()
    {
        return -20.0F;
    }

    /**
     * Sets the potion damage (aka "potion type")
     */
    public void setPotionDamage(int damage)
    {
        // A missing stack is only created while a flow key is present.
        if (Blocks3.getFlowKey() != null && this.potionItem == null)
        {
            this.potionItem = new ItemStack(Items.potion, 1, 0);
        }

        this.potionItem.setDamage(damage);
    }

    /**
     * Returns the potion damage (aka "potion type")
     */
    public int getPotionDamage()
    {
        if (Blocks3.getFlowKey() != null && this.potionItem == null)
        {
            this.potionItem = new ItemStack(Items.potion, 1, 0);
        }

        return this.potionItem.getDamage();
    }

    /**
     * Called when this projectile hits a block or entity.
     */
    @Override
    protected void onHit(HitResult movingobjectposition)
    {
        String flowKey = Blocks3.getFlowKey();

        if (!this.world.isRemote)
        {
            List effects = Items.potion.getEnchantments(this.potionItem);

            // Without a flow key the potion only disappears.
            if (flowKey != null)
            {
                if (effects != null && !effects.isEmpty())
                {
                    AxisAlignedBB area = this.getBoundingBox().expand(4.0D, 2.0D, 4.0D);
                    List entities = this.world.getEntitiesWithinAABB(LivingEntity.class, area);

                    if (!entities.isEmpty())
                    {
                        Iterator entityIterator = entities.iterator();

                        while (entityIterator.hasNext())
                        {
                            LivingEntity target = (LivingEntity)entityIterator.next();
                            double distanceSq = this.getSquaredDistance(target);

                            if (distanceSq < 16.0D)
                            {
                                double strength = 1.0D - Math.sqrt(distanceSq) / 4.0D;

                                if (target == movingobjectposition.entity)
                                {
                                    strength = 1.0D;
                                }

                                Iterator effectIterator = effects.iterator();

                                while (effectIterator.hasNext())
                                {
                                    PotionEffect effect = (PotionEffect)effectIterator.next();
                                    int potionId = effect.getPotionId();

                                    if (StatusEffect.BY_ID[potionId].isInstant())
                                    {
                                        StatusEffect.BY_ID[potionId].applyInstant(this, this.getShootingEntity(), target, effect.getDuration(), strength);
                                    }
                                    else
                                    {
                                        int scaled = (int)(strength * (double)effect.getAmplifier() + 0.5D);

                                        if (scaled > 20)
                                        {
                                            target.addPotionEffect(new PotionEffect(potionId, scaled, effect.getDuration()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                this.world.playEvent(2002, new BlockPos(this), this.getPotionDamage());
            }

            this.remove();
        }
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tag)
    {
        String flowKey = Blocks3.getFlowKey();

        if (flowKey != null)
        {
            super.readEntityFromNBT(tag);
        }

        if (flowKey != null && tag.hasTagType(lookupKeys[0], 10))
        {
            this.potionItem = ItemStack.fromNbt(tag.getCompound(lookupKeys[0]));
        }
        else
        {
            this.setPotionDamage(tag.getInt(lookupKeys[1]));
        }

        if (flowKey == null || this.potionItem == null)
        {
            this.remove();
        }
    }

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tag)
    {
        super.writeEntityToNBT(tag);

        if (this.potionItem != null)
        {
            tag.put(lookupKeys[2], this.potionItem.writeToNbt(new CompoundTag()));
        }
    }

    // Decodes the NBT key table: chunks of the packed string, each XOR-masked per position.
    static
    {
        String[] keys = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0006';
        int offset = -1;

        while (true)
        {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

            for (int index = 0; index < chars.length; index++)
            {
                int mask;

                switch (index % 7)
                {
                    case 0:
                        mask = 38;
                        break;
                    case 1:
                        mask = 10;
                        break;
                    case 2:
                        mask = 127;
                        break;
                    case 3:
                        mask = 37;
                        break;
                    case 4:
                        mask = 119;
                        break;
                    case 5:
                        mask = 93;
                        break;
                    default:
                        mask = 101;
                        break;
                }

                chars[index] = (char)(chars[index] ^ (63 ^ mask));
            }

            keys[count++] = new String(chars).intern();

            if ((offset += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(offset);
                continue;
            }

            break;
        }

        lookupKeys = keys;
    }
}
