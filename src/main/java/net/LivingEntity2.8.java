package net;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;
import java.util.UUID;

public abstract class LivingEntity2 extends LivingEntity
{
    @Override
    public ItemStack getHeldItem()
    {
        return this.inventory.getCurrentItem();
    }

    @Override
    public void setInventorySlot(int s, ItemStack i)
    {
        this.inventory.slots[s] = i;
    }

    @Override
    public ItemStack [] getInventory()
    {
        return this.inventory.slots;
    }

    @Override
    public boolean isOnGround()
    {
        return !this.abilities.cacheEnabled;
    }

    public Scoreboard getScoreboard()
    {
        return Minecraft.getScoreboard();
    }

    @Override
    public AbstractElement getTeam()
    {
        return this.getScoreboard().findGroupOfMember(this.getUsername());
    }

    @Override
    public Element getDisplayName()
    {
        final Element element = new ResourceName(NameFormatter.format(this.getTeam(), this.getUsername()));
        // The trailing space leaves the suggested command ready for the next argument.
        element.getType().setClickEvent(new ProfileKey(ClickAction.SUGGEST_COMMAND, strings[34] + this.getUsername() + " "));
        element.getType().setHoverEvent(this.getEntityHover());
        element.getType().setText(this.getUsername());
        return element;
    }

    @Override
    public float getEyeHeight()
    {
        // Sleeping gives 0.2; sneaking subtracts 0.08, so standing sneak is 1.54 and sleeping
        // sneak 0.12.
        float f = 1.62F;
        if (this.isSleeping())
        {
            f = .2F;
        }
        if (this.isSneaking())
        {
            f -= .08F;
        }
        return f;
    }

    @Override
    public void setAbsorptionAmount(float f)
    {
        // Negative amounts are stored as 0; the getter reads the same watcher slot 17.
        if (f < 0f)
        {
            f = 0;
        }
        this.getDataWatcher().set(17, f);
    }

    @Override
    public float getAbsorptionAmount()
    {
        return this.getDataWatcher().get(17);
    }

    public static UUID getUuid(final GameProfile gameProfile)
    {
        UUID wUuid = gameProfile.getId();
        // Without a profile id, the name-based UUID is used, so the same name always yields the
        // same UUID.
        if (wUuid == null)
        {
            wUuid = getUuidFromName(gameProfile.getName());
        }
        return wUuid;
    }

    /**
     * Derives a name-based UUID from the given user name.
     *
     * @param username The user name.
     * @return The generated UUID.
     */
    public static UUID getUuidFromName(final String username)
    {
        // UTF-8 is fixed so the UUID does not depend on the platform charset.
        return UUID.nameUUIDFromBytes((strings[14] + username).getBytes(Charsets.UTF_8));
    }

    private ChildHandler            stats      = new ChildHandler();

    public PlayerInventory          inventory  = new PlayerInventory(this);

    public PlayerAbilities          abilities  = new PlayerAbilities();

    public abstract boolean isSpectating();

    public boolean matchesOwner(final LangKey langKey)
    {
        // An empty key always matches
        if (langKey.isEmpty()) return true;

        final ItemStack i = this.getActiveItem();
        // No active item or no display name means no match.
        return i != null && i.hasDisplayName() && i.getDisplayName().equals(langKey.getValue());
    }

    public boolean hasFlag(final Cape cape)
    {
        // True only when every bit of the cape mask is set in byte 10; a zero mask always matches.
        return (this.getDataWatcher().getByte(10) & cape.getBit()) == cape.getBit();
    }

    /**
     * Looks up an entry in the stats of the first world.
     */
    @Override
    public boolean isLocalPlayer()
    {
        return Server.getGame().worlds[0].getStats().has(strings[30]);
    }

    /**
     * Puts the parameter into the array.
     *
     * @param index The slot index.
     * @param stack The item stack to place.
     * @return True if the operation succeeds, false if otherwise.
     */
    @Override
    public boolean setSlot(int index, final ItemStack stack)
    {
        // Index ranges: 0 up to mainSlots.length is a main slot, 100 and up is armor, 200 and up
        // goes to stats; anything outside these returns false.
        if (index >= 0 && index < this.inventory.mainSlots.length)
        {
            this.inventory.setSlot(index, stack);
            return true;
        }
        else
        {
            final int armorIndex = index - 100;
            if (armorIndex >= 0 && armorIndex < this.inventory.slots.length)
                {
                // Armor slots are counted from 1, so index 100 is slot 1 and index 103 is slot 4.
                final int armorSlot = armorIndex + 1;
                // A null stack or one without an item skips the type checks, so clearing an armor
                // slot is always accepted.
                if (stack != null && stack.getItem() != null)
                    {
                    if (stack.getItem() instanceof LeatherArmorItem)
                        {
                        if (EntityCreature.getArmorSlot(stack) != armorSlot) return false;
                        }
                    else if (armorSlot != 4 || (stack.getItem() != Items.SHIELD && !(stack.getItem() instanceof ItemPlacer)))
                        {
                        return false;
                        }
                    }
                // Armor is stored after the main slots in the same inventory; with 36 main slots,
                // index 102 lands at 38.
                this.inventory.setSlot(armorIndex + this.inventory.mainSlots.length, stack);
                return true;
            }
            else
            {
                final int chestIndex = index - 200;
                // Indices between the main and armor ranges, or below 200 otherwise unmatched,
                // give a negative chestIndex here and return false.
                if (chestIndex < 0 || chestIndex >= this.stats.size()) return false;

                this.stats.set(chestIndex, stack);
                return true;
            }
        }
    }

    /**
     * Returns true if this player is currently using an item.
     *
     * @return true if the player is using an item.
     */
    public boolean isUsingItem()
    {
        return isUsingItem;
    }

    /**
     * Sets whether this player is currently using an item.
     *
     * @param setUsingItem Indicator.
     */
    public void setSleeping(final boolean setUsingItem)
    {
        isUsingItem = setUsingItem;
    }

    @Override
    public boolean canAttackPlayer(final LivingEntity2 entity)
    {
        if (!isCreative() || entity.isSpectating())
        {
            return false;
        }

        // Teams are compared by reference; an entity on no team or another team can be attacked.
        final AbstractElement team = getTeam();
        if (team == null || entity == null || entity.getTeam() != team)
        {
            return true;
        }
        return !team.isEmpty();
    }

    /** Lazily builds the ordinal lookup table for {@link Direction2}. */
    static int [] getDirectionSwitchMap()
    {
        // The table is built once and reused on later calls.
        if (cachedIndices != null)
        {
            return cachedIndices;
        }
        else
        {
            cachedIndices = new int [Direction2.values().length];

            // A constant absent at runtime throws NoSuchFieldError; it is caught so that entry
            // stays 0 and the other entries are still filled.
            try
            {
                cachedIndices[Direction2.DOWN.ordinal()] = 1;
            }
            catch (final NoSuchFieldError e1)
            {
                ;
            }

            try
            {
                cachedIndices[Direction2.EAST.ordinal()] = 6;
            }
            catch (final NoSuchFieldError e2)
            {
                ;
            }

            try
            {
                cachedIndices[Direction2.NORTH.ordinal()] = 3;
            }
            catch (final NoSuchFieldError e3)
            {
                ;
            }

            try
            {
                cachedIndices[Direction2.SOUTH.ordinal()] = 4;
            }
            catch (final NoSuchFieldError e4)
            {
                ;
            }

            try
            {
                cachedIndices[Direction2.UP.ordinal()] = 2;
            }
            catch (final NoSuchFieldError e5)
            {
                ;
            }

            try
            {
                cachedIndices[Direction2.WEST.ordinal()] = 5;
            }
            catch (final NoSuchFieldError e6)
            {
                ;
            }

            return cachedIndices;
        }
    }

    private boolean isUsingItem;

    private static int[] cachedIndices;

    private static Entity2[] armor;

    private static final String[] strings;

    public static void setArmor(Entity2[] armor)
    {
        LivingEntity2.armor = armor;
    }

    public static Entity2[] getArmor()
    {
        return armor;
    }

    /** Returns the given throwable unchanged. */
    private static Throwable wrapException(Throwable t)
    {
        return t;
    }

    /**
     * The unchecked cast lets a checked exception escape undeclared; the return type allows "throw
     * rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    // Accessors for the superclass implementations
    private void superMoveEntityWithHeading(float p0, float p1)
    {
        super.moveEntityWithHeading(p0, p1);
    }

    private void superOnUpdate()
    {
        super.onUpdate();
    }

    private void superOnLivingUpdate()
    {
        super.onLivingUpdate();
    }
}
