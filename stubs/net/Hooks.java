// Stand-in for the host platform's optional mod hooks, found by reflection when a mod loader is present; none is present
// here, so every hook reports itself absent (not rebuilt here).
package net;

public class Hooks {
    public static final Hook serverStarting = new Hook();
    public static final Hook serverStarted = new Hook();
    public static final Hook instanceGetter = new Hook();
    public static final Hook customDimensions = new Hook();
    public static final Hook dimensionIds = new Hook();
    public static final Hook worldLoad = new Hook();
    public static final Hook onWorldLoad = new Hook();
    private static String reported;

    public static Object invoke(Hook hook, Object[] args) {
        return null;
    }

    public static boolean invokeOn(Object target, Hook hook, Object[] args) {
        return false;
    }

    public static void runOn(Object target, Hook hook, Object[] args) {
    }

    public static void run(Hook hook, Object[] args) {
    }

    public static void begin() {
    }

    public static void report(String value) {
        reported = value;
    }

    public static class Hook {
        public boolean isPresent() {
            return false;
        }

        public boolean isEnabled() {
            return false;
        }

        public Class<?> getReturnType() {
            return null;
        }
    }
}
