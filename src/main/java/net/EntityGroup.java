/*
 * Groups a fixed set of config entries under one named entry owned by a module: construction marks
 * every member active and leaves the group's own active2 flag false, which only setActive2 changes
 * afterwards.
 */
package net;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class EntityGroup extends ConfigEntry2 {
    private final List entities;
    private boolean active2;

    public EntityGroup(final String s, final Module3 module3, final ConfigEntry2[] array) {
        super(s, module3);
        final int[] sharedInts = BooleanConfigEntry.getSharedInts();
        try {
            // Arrays.asList returns a fixed-size list backed by the caller's array, so later
            // writes to that array show through getEntities, and add or remove throws.
            this.entities = Arrays.asList(array);
            this.entities.forEach((Consumer<ConfigEntry2>) k -> k.setActive(true));
            this.active2 = false;
            if (Entity2.getCurrentWorld() == null) {
                BooleanConfigEntry.setSharedInts(new int[3]);
            }
        }
        catch (WrappedReportException ex) {
            throw rethrow(ex);
        }
    }
    
    public List getEntities() {
        return this.entities;
    }
    
    public void setActive2(final boolean active2) {
        this.active2 = active2;
    }
    
    public boolean isActive2() {
        return this.active2;
    }
    
    private static WrappedReportException rethrow(final WrappedReportException t) {
        return t;
    }
}
