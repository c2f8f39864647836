/*
 * Callable that returns the current debug-info section of a Minecraft2 instance as a string.
 */
package net;

import java.util.concurrent.Callable;

class ToStringTask3 implements Callable {
    final Minecraft2 task;

    ToStringTask3(Minecraft2 task) {
        this.task = task;
    }

    /**
     * Uses the section object's toString text.
     */
    public String describe() throws Exception {
        return Minecraft2.getDebugInfo(task).getCurrentSection().toString();
    }

    @Override
    public Object call() throws Exception {
        return describe();
    }
}
