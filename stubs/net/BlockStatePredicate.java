package net;

// Stand-in for the host game engine's reflective class reference (not rebuilt here).
public class BlockStatePredicate {
    private final Class targetClass;

    public BlockStatePredicate(Class targetClass) {
        this.targetClass = targetClass;
    }

    public Class getTargetClass() {
        return this.targetClass;
    }

    public boolean isValid() {
        return this.targetClass != null;
    }

    public boolean matches(Object object) {
        return this.targetClass != null && this.targetClass.isInstance(object);
    }
}
