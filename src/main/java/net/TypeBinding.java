package net;

public class TypeBinding {
    public Class type;
    public final int id;
    public int level;
    public int flags;

    public TypeBinding(Class type, int id, int flags) {
        this.type = type;
        this.id = id;
        this.flags = flags;
    }

    public boolean matches(int level) {
        String key = BoundedPiece.getStringKey();
        if (key != null) {
            return (this.flags & 1) != 0;
        }

        // A limit of zero means no limit.
        if (this.flags == 0) {
            return true;
        }

        return this.level < this.flags;
    }

    public boolean isEnabled() {
        String key = BoundedPiece.getStringKey();
        if (key != null) {
            return (this.flags & 1) != 0;
        }

        if (this.flags == 0) {
            return true;
        }

        return this.level < this.flags;
    }
}
