/*
 * Holds a class with a limit, a counter, a flags value and an enabled switch. Both query methods
 * compute the same test, and the limit argument of hasFlag is not read.
 */
package net;

class FlaggedEntry
{
    public final int limit;
    public int count;
    public int flags;
    public Class entityClass;
    public boolean enabled;

    public FlaggedEntry(final Class<?> entityClass, final int limit, final int flags, final boolean enabled) {
        this.entityClass = entityClass;
        this.limit = limit;
        this.flags = flags;
        this.enabled = enabled;
    }
    
    public FlaggedEntry(final Class<?> entityClass, final int limit, final int flags) {
        this(entityClass, limit, flags, false);
    }

    public boolean hasFlag(final int limit) {
        // With a non-null string key, only the low bit of flags counts; otherwise zero flags
        // always passes, and flags 3 passes at count 2 but not at count 3.
        return (BoundedPiece.getStringKey() != null) ? ((this.flags & 0x1) != 0x0) : (((this.flags == 0) ? 1 : ((this.count < this.flags) ? 1 : 0)) != 0x0);
    }

    public boolean isFlagged() {
        return (BoundedPiece.getStringKey() != null) ? ((this.flags & 0x1) != 0x0) : (((this.flags == 0) ? 1 : ((this.count < this.flags) ? 1 : 0)) != 0x0);
    }
}
