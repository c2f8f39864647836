// Stand-in for the host game engine's optional-hook table: entry points that a mod loader may add to the engine,
// each looked up by reflection and called only where it exists (no mod loader is present here).
package net;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Game4 {
    public static final Hook loadEntityRenderers = new Hook(null);
    public static final Hook blockIsBed = new Hook(null);
    public static final Hook blockGetBedDirection = new Hook(null);
    public static final ObjectRef bb = new ObjectRef();
    public static final ObjectRef O = new ObjectRef();
    public static final ObjectRef au = new ObjectRef();
    public static final ObjectRef aF = new ObjectRef();
    public static final ObjectRef a6 = new ObjectRef();
    public static final ObjectRef af = new ObjectRef();
    public static final ObjectRef a4 = new ObjectRef();
    public static final ObjectRef bB = new ObjectRef();

    public static Object call(final Object target, final Hook hook, final Object[] args) {
        return hook.invoke(target, args);
    }

    public static void callVoid(final Hook hook, final Object[] args) {
        hook.invoke(null, args);
    }

    public static boolean callBoolean(final Hook hook, final Object[] args) {
        final Object result = hook.invoke(null, args);
        return result instanceof Boolean && (Boolean) result;
    }

    public static Object a(final ObjectRef hook, final Object[] args) {
        return hook.invoke(null, args);
    }

    public static double a(final Object target, final ObjectRef hook, final Object[] args) {
        return ((Number) hook.invoke(target, args)).doubleValue();
    }

    public static Object c(final Object target, final ObjectRef hook, final Object[] args) {
        return hook.invoke(target, args);
    }

    public static Object f(final ObjectRef hook, final Object[] args) {
        return hook.invoke(null, args);
    }

    public static boolean f(final Object target, final ObjectRef hook, final Object[] args) {
        return Boolean.TRUE.equals(hook.invoke(target, args));
    }

    public static class Hook {
        private final Method method;

        Hook(final Method method) {
            this.method = method;
        }

        public boolean exists() {
            return this.method != null;
        }

        Object invoke(final Object target, final Object[] args) {
            if (this.method == null) {
                return null;
            }
            try {
                return this.method.invoke(target, args);
            } catch (final IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
