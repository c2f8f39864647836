/*
 * Keeps a list of names; containsItem reports whether a LivingEntity2's username is in it. When
 * FlowControl.enabled() is false, only the entity's type is checked, not the list.
 */
package net;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    private final List items = new ArrayList();

    public List getItems() {
        return this.items;
    }

    public void addItem(String item) {
        this.items.add(item);
    }

    public boolean containsItem(LivingEntity entity) {
        boolean enabled = FlowControl.enabled();
        if (!enabled) {
            return entity instanceof LivingEntity2;
        }
        if (entity instanceof LivingEntity2) {
            if (this.items.contains(entity.getUsername())) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }
}
