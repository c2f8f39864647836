// Stand-in for the host game engine's horse entity (not rebuilt here).
package net;

public class Horse extends Animal {

    public Horse(World world) {
        super(world);
    }

    public static boolean check(Item value) {
        return false;
    }

    public boolean isSaddled() {
        return false;
    }

    public boolean test() {
        return false;
    }

    public EntityAgeable createChild(EntityAgeable ageable) {
        return new Horse(this.world);
    }

    public boolean hasArmorSlot() {
        return false;
    }

    public boolean hasChest() {
        return false;
    }
}
