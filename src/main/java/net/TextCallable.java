/*
 * Wraps reading an ItemStack's display name in a Callable, so the name is read only when call()
 * runs, not when the object is created.
 */
package net;

import java.util.concurrent.Callable;

class TextCallable
implements Callable {
    private final ItemStack source;
    final PlayerInventory owner;

    TextCallable(PlayerInventory owner, ItemStack source) {
        this.owner = owner;
        this.source = source;
    }

    public String readText() throws Exception {
        return this.source.getDisplayName();
    }

    @Override
    public Object call() throws Exception {
        return this.readText();
    }
}
