/*
 * Holds the details of one damage event: its DamageSource, flags, two sizes, a name and a weight,
 * all fixed at construction. The getters read these values, and two of them also check whether
 * StringTable has strings loaded before deciding what to return.
 */
package net;

public class ItemInfo
{
    private final DamageSource material;
    private final int flags;
    private final float width;
    private final float height;
    private final String name;
    private final float weight;

    public ItemInfo(DamageSource material, int flags, float width, float height, String name, float weight)
    {
        this.material = material;
        this.flags = flags;
        this.width = height;
        this.height = width;
        this.name = name;
        this.weight = weight;
    }

    public DamageSource getStyle()
    {
        return this.material;
    }

    public float getDamage()
    {
        return this.width;
    }

    public boolean isCombatDamage()
    {
        // False when the source has no secondary entity, since instanceof fails on null.
        return this.material.getSecondary() instanceof LivingEntity;
    }

    public String getState()
    {
        return this.name;
    }

    public Element getAttackerName()
    {
        // When strings are loaded and there is no secondary entity this gives null; in every other
        // case it returns the secondary entity's display name.
        return StringTable.getStrings() != null && this.getStyle().getSecondary() == null ? null : this.getStyle().getSecondary().getDisplayName();
    }

    public float getFallDistance()
    {
        // The DamageSource.secondary constant, while strings are loaded, reports Float.MAX_VALUE;
        // any other source returns the stored weight.
        return StringTable.getStrings() != null && this.material == DamageSource.secondary ? Float.MAX_VALUE : this.weight;
    }
}
