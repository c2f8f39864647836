// Stand-in for the host platform's optional field-of-view hook, found by reflection when a mod loader is present; none
// is present here, so the hook has no listeners (not rebuilt here).
package net;

public class HookDispatcher {
    public static final Hook fovHook = new Hook();

    public static float dispatchFloat(Object arg0, Object[] arg1) {
        return 0.0F;
    }

    public static class Hook {
        private boolean listening;

        public boolean hasListeners() {
            return this.listening;
        }
    }
}
