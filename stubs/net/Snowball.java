package net;

// Stand-in for the host game engine's thrown snowball entity (not rebuilt here).
public class Snowball extends Entity2 {
    public Snowball(World world) {
        super(world);
    }
}
