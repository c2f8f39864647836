// Stand-in for the host game engine's second stone slab block (not rebuilt here): its kind and whether the double slab
// is seamless; a kind of slab says whether it is the double one.
package net;

public abstract class OptionKeysAlt extends BlockProperty {
    public static final EnumProperty VARIANT = EnumProperty.create("variant", OptionValue.class);
    public static final BooleanOption TOGGLE = BooleanOption.create("seamless");

    public abstract boolean isWallMounted();
}
