/*
 * Guava predicate over WoodType that checks metadata: the low bit when WoodType.getKey() is null,
 * otherwise a value of at least 4.
 */
package net;

import com.google.common.base.Predicate;

class EntityFilter implements Predicate<WoodType> {
    public boolean accepts(final WoodType mount) {
        final String key = WoodType.getKey();
        final int meta = mount.getMetadata();
        if (key == null)
            return (meta & 1) != 0;
        return meta >= 4;
    }

    @Override
    public boolean apply(final WoodType mount) {
        return accepts(mount);
    }
}
