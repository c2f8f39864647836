// Stand-in for the host's reflective handle on an optional object (not rebuilt here): it says whether the object it
// names is there.
package net;

public class ObjectRef {
    private Object target;

    public boolean e() {
        return this.target != null;
    }
}
