// Stand-in for the host game engine's kinds of the huge mushroom block, as the item renderer names them (not rebuilt here).
package net;

public enum MushroomVariant {
    ALL_INSIDE;

    public int getMetadata() {
        return this.ordinal();
    }
}
