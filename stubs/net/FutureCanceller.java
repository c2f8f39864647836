// Stand-in for the host game engine's callback that cancels a chunk build's upload futures when the build is dropped.
package net;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureCanceller implements Runnable {
    private final ChunkBuildWorker owner;
    private final ListenableFuture future;

    public FutureCanceller(final ChunkBuildWorker owner, final ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        this.future.cancel(false);
    }
}
