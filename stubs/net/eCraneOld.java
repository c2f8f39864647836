// Stand-in for the host game engine's legacy task base (not rebuilt here).
package net;

public class eCraneOld {

    private String name;
    private boolean flag;
    private int count;

    public eCraneOld(String name, boolean flag, int count) {
        this.name = name;
        this.flag = flag;
        this.count = count;
    }

    public int getFreeSlots() {
        return 0;
    }

    public void refreshLighting() {
    }

    public ItemStack get(int value) {
        return null;
    }
}
