package net;

// Stand-in for the host game engine's pressure plate block base (not rebuilt here).
public class BasePressurePlate extends WorldBlock {
    protected BasePressurePlate(Material3 material, ColorCode color) {
        super(material, color);
    }
}
