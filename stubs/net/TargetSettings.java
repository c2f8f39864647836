// Stand-in for the host game engine's trade offer: two items to pay, one item to get, and a use count (not rebuilt here).
package net;

public class TargetSettings {
    private static int[] flags = new int[0];
    private final ItemStack first;
    private final ItemStack second;
    private final ItemStack third;
    private int uses;
    private boolean done;

    public TargetSettings(ItemStack first, ItemStack second, ItemStack third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TargetSettings(ItemStack first, ItemStack third) {
        this(first, null, third);
    }

    public TargetSettings(ItemStack first, Item third) {
        this(first, new ItemStack(third));
    }

    public ItemStack getFirst() {
        return this.first;
    }

    public ItemStack getSecond() {
        return this.second;
    }

    public ItemStack getThird() {
        return this.third;
    }

    public void increment() {
        ++this.uses;
    }

    public boolean isDone() {
        return this.done;
    }

    public static int[] controlFlags() {
        return flags;
    }
}
