// Stand-in for the host game engine's optional hook under the name some files use: a Game4 hook with the checks those
// files call (no mod loader is present here, so no hook exists).
package net;

public class ObjectRef extends Game4.Hook {
    ObjectRef() {
        super(null);
    }

    public boolean b() {
        return this.exists();
    }

    public boolean c() {
        return this.exists();
    }

    public boolean e() {
        return this.exists();
    }

    public boolean a(final Object arg) {
        return Boolean.TRUE.equals(this.invoke(null, new Object[] { arg }));
    }
}
