// Stand-in for the host game engine's lookup of the model an item stack is drawn with (not rebuilt here).
package net;

public interface RequestFactory {
    ResourceId create(ItemStack stack);
}
