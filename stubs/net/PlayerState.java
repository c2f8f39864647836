// Stand-in for the host game engine's integrated server (not rebuilt here).
package net;

public class PlayerState {

    public void clickWindow(int arg0, int arg1, int arg2, int arg3, ClientPlayer arg4) {
    }

    public void enchantItem(int arg0, int arg1) {
    }

    public boolean isSpectator() {
        return false;
    }

    public Object moveTo(double arg0, double arg1, double arg2) {
        return null;
    }

    public void sendSlot(ItemStack arg0, int arg1) {
    }

    public void syncCurrentItem() {
    }

    public boolean isCreative() {
        return false;
    }
}
