/*
 * Supplies the owning world's level name as a Callable result, reading it from the world's info
 * each time call runs.
 */
package net;

import java.util.concurrent.Callable;

class NameCallable4 implements Callable {
    final World owner;

    NameCallable4(World owner) {
        this.owner = owner;
    }

    public String getName() {
        return this.owner.info.getLevelName();
    }

    @Override
    public Object call() throws Exception {
        return this.getName();
    }
}
