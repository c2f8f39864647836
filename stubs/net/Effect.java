// Stand-in for the host game engine's trade offer (two stacks asked, one given, uses and their limit), as the offer list keeps it (not rebuilt here).
package net;

public class Effect extends TargetSettings {
    // Guard table read by the callers: they take their real path while it is present.
    private static final int[] GUARD = new int[0];
    private ItemStack first;
    private ItemStack second;
    private ItemStack third;
    private int count;
    private int limit;

    public Effect(final ItemStack first, final ItemStack second, final ItemStack third, final int count, final int limit) {
        super(first, second, third);
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
        this.limit = limit;
    }

    // Read back from the form writeTo gives.
    public Effect(final CompoundTag tag) {
        this(ItemStack.fromNbt(tag.getCompound("first")), tag.hasKey("second") ? ItemStack.fromNbt(tag.getCompound("second")) : null,
                ItemStack.fromNbt(tag.getCompound("third")), tag.getInt("count"), tag.getInt("limit"));
    }

    public static int[] getFlags() {
        return GUARD;
    }

    public ItemStack getFirst() {
        return this.first;
    }

    public ItemStack getSecond() {
        return this.second;
    }

    public boolean hasSecond() {
        return this.second != null;
    }

    public ItemStack getThird() {
        return this.third;
    }

    public int getCount() {
        return this.count;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean isDone() {
        return this.count >= this.limit;
    }

    public void reset() {
        this.count = this.limit;
    }

    public CompoundTag writeTo() {
        final CompoundTag tag = new CompoundTag();
        tag.put("first", this.first.writeToNbt(new CompoundTag()));
        if (this.second != null) {
            tag.put("second", this.second.writeToNbt(new CompoundTag()));
        }
        tag.put("third", this.third.writeToNbt(new CompoundTag()));
        tag.putInt("count", this.count);
        tag.putInt("limit", this.limit);
        return tag;
    }
}
