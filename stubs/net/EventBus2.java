// Stand-in for the host game engine's reflection hooks into an optional mod loader (not rebuilt here).
package net;

import java.util.Arrays;

public class EventBus2 {
    public static Hook colorMethod = new Hook();
    public static Hook debugMode = new Hook();
    public static Hook addDestroyEffects = new Hook();
    public static Hook isAir = new Hook();
    public static Hook addHitEffects = new Hook();
    public static Hook vertexFormatField = new Hook();
    public static Hook modelTransformHook = new Hook();
    public static Hook armorTextureHook = new Hook();
    public static Object PRE_STITCH;
    public static Object POST_STITCH;
    public static Object crashReportHook;
    public static Object instanceGetter;
    public static Object headerHook;
    public static Object brandingHook;
    public static Object reflectMethod;
    public static Object blockPredicate;
    public static Object targetMethod;
    public static Object checkMethod;
    public static Object callMethod;
    public static Object stateGetter;
    public static Object LISTENER_HOOK;
    public static Object stateHook = (StateHook) state -> false;
    public static Object stateEvent;
    public static Object worldLoadEvent;

    public static class Hook {
        private boolean present;

        public boolean exists() {
            return this.present;
        }

        public boolean isAvailable() {
            return this.present;
        }

        public boolean isActive() {
            return this.present;
        }
    }

    public static Object invoke(Object hook, Object[] args) {
        return null;
    }

    public static Object invoke(Object target, Object hook, Object... args) {
        return null;
    }

    public static Object invokeStatic(Object hook, Object... args) {
        return null;
    }

    public static Object invokeOn(Object target, Object hook, boolean value) {
        return null;
    }

    public static int invokeInt(Object target, Object hook, Object[] args) {
        return 0;
    }

    public static boolean invokeBoolean(Object target, Object hook, Object[] args) {
        return false;
    }

    public static String callString(Object hook, Object[] args) {
        return null;
    }

    public static boolean test(Object target, Object hook, Object arg) {
        return false;
    }

    public static void call(Object hook, Object arg) {
    }

    public static void post(Object event, Object[] args) {
    }

    public static Object getFieldValue(Object hook) {
        return null;
    }

    public static Object getFieldValue(Object target, FieldAccessor accessor) {
        try {
            return accessor.getField().get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static boolean setFieldValue(Object target, FieldAccessor accessor, Object value) {
        try {
            accessor.getField().set(target, value);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static Object read(Object target, FieldAccessor accessor) {
        return getFieldValue(target, accessor);
    }

    public static void write(Object target, FieldAccessor accessor, Object value) {
        setFieldValue(target, accessor, value);
    }

    public static boolean parametersMatch(Class[] expected, Class[] actual) {
        return Arrays.equals(expected, actual);
    }
}
