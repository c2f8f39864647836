package net;

// Stand-in for the host game engine's armor material (not rebuilt here).
public enum ArmorMaterial {
    LEATHER("leather"),
    CHAIN("chain"),
    IRON("iron"),
    GOLD("gold"),
    DIAMOND("diamond");

    private final String name;
    private int[] durability = new int[4];
    private int[] damageReduction = new int[4];
    private int enchantability;
    private Item repairItem;

    ArmorMaterial(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getDurability(int slot) {
        return this.durability[slot];
    }

    public int getDamageReduction(int slot) {
        return this.damageReduction[slot];
    }

    public int getEnchantability() {
        return this.enchantability;
    }

    public Item getRepairItem() {
        return this.repairItem;
    }
}
