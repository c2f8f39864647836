package net;

import com.google.common.collect.Lists;

import java.util.List;

public class EntityTracker2
{
    EntityCreature owner;
    List addedTiles;
    List removedTiles;
    private static final String logKey;

    public EntityTracker2(final EntityCreature owner) {
        this.addedTiles = Lists.newArrayList();
        this.removedTiles = Lists.newArrayList();
        this.owner = owner;
    }

    public void clear() {
        this.addedTiles.clear();
        this.removedTiles.clear();
    }

    public boolean track(final Entity2 entity2) {
        final boolean b = Goal.isEnabled();
        boolean contains = this.addedTiles.contains(entity2);
        if (b) {
            if (contains) {
                return true;
            }
            contains = this.removedTiles.contains(entity2);
            if (contains) {
                return false;
            }
            this.owner.world.profiler.begin(EntityTracker2.logKey);
            contains = this.owner.canSee(entity2);
        }
        final boolean visible = contains;
        this.owner.world.profiler.end();
        if (!b) {
            return visible;
        }
        if (visible) {
            this.addedTiles.add(entity2);
            return visible;
        }
        this.removedTiles.add(entity2);
        return visible;
    }

    private static WrappedReportException unwrap(final WrappedReportException ex) {
        return ex;
    }

    static {
        // XOR-decodes the profiler section name constant
        final char[] charArray = "".toCharArray();
        int n = 0;
        final int length = charArray.length;
        int n2 = 26;
        char[] array = charArray;
        int n4;
        for (int n3 = 0; length > n3; array[n4] ^= (char)(n2 ^ n), ++n3) {
            n4 = n3;
            n = "t,fO\u0017jO".charAt(n3 % "t,fO\u0017jO".length());
        }
        logKey = new String(array.clone()).intern();
    }
}
