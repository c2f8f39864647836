// Stand-in for the host game engine's attribute modifier NBT reader (not rebuilt here).
package net;

public class AttributeSerializer {

    public static AttributeModifier readModifier(CompoundTag value) {
        return null;
    }
}
