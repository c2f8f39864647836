/*
 * Wraps a LevelData so that a Callable can later report its version, from LevelData.versionOf, as
 * a string.
 */
package net;

import java.util.concurrent.Callable;

class ValueCallable4 implements Callable {
    final LevelData source;

    ValueCallable4(LevelData source) {
        this.source = source;
    }

    public String compute() throws Exception {
        return String.valueOf(LevelData.versionOf(this.source));
    }

    @Override
    public Object call() throws Exception {
        return this.compute();
    }
}
