// Stand-in for the host game engine's crash report detail naming the particle layer being drawn (not rebuilt here).
package net;

import java.util.concurrent.Callable;

public class StatusCallable implements Callable<String> {
    private final ParticleManager owner;
    private final int layer;

    public StatusCallable(ParticleManager owner, int layer) {
        this.owner = owner;
        this.layer = layer;
    }

    @Override
    public String call() throws Exception {
        return String.valueOf(this.layer);
    }
}
