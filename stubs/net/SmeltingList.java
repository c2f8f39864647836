// Stand-in for the host game engine's list of furnace recipes: the result each input stack smelts into.
package net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SmeltingList {
    private static final SmeltingList INSTANCE = new SmeltingList();
    private final Map results = new HashMap();

    public static SmeltingList getInstance() {
        return INSTANCE;
    }

    public Map getResults() {
        return this.results;
    }

    // the result for an input of the same item and metadata, or null when nothing smelts it
    public ItemStack updateRecipe(final ItemStack stack) {
        final Iterator iterator = this.results.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final ItemStack input = (ItemStack) entry.getKey();
            if (input.getItem() == stack.getItem() && input.getMetadata() == stack.getMetadata()) {
                return (ItemStack) entry.getValue();
            }
        }
        return null;
    }
}
