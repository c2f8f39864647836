// Stand-in for the host game engine's stone slab block properties (not rebuilt here): the slab's kind and whether
// the double slab is seamless.
package net;

public class OptionKeys {
    public static final EnumProperty VARIANT = EnumProperty.create("variant", BlockStateValue.class);
    public static final BooleanOption TOGGLE = BooleanOption.create("seamless");
}
