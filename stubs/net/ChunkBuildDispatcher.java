// Stand-in for the host game engine's render-chunk build dispatcher: the build tasks waiting for a worker, the free
// buffer sets the workers build into, and the upload of a built layer to its render section's vertex buffer.
package net;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ChunkBuildDispatcher {
    private final BlockingQueue pendingTasks = new LinkedBlockingQueue();
    private final BlockingQueue freeBuffers = new LinkedBlockingQueue();

    // one worker thread takes the waiting tasks and builds into the one free buffer set
    public ChunkBuildDispatcher() {
        final Thread worker = new Thread(new ChunkBuildWorker(this));
        worker.setDaemon(true);
        worker.start();
        this.freeBuffers.add(new BufferBuilderStorage());
    }

    static Collection getPendingTasks(final ChunkBuildDispatcher dispatcher) {
        return dispatcher.pendingTasks;
    }

    // a section's build waits for the worker and leaves the queue when it is done
    public void updateChunkLater(final Flags3 section) {
        final ChunkBuildTask task = new ChunkBuildTask(section, TaskType.REBUILD_CHUNK);
        task.addCallback(new RemoveEntryTask(this, task));
        this.pendingTasks.add(task);
    }

    public ChunkBuildTask take() throws InterruptedException {
        return (ChunkBuildTask) this.pendingTasks.take();
    }

    public BufferBuilderStorage newResult() throws InterruptedException {
        return (BufferBuilderStorage) this.freeBuffers.take();
    }

    public void upload(final BufferBuilderStorage storage) {
        this.freeBuffers.add(storage);
    }

    public ListenableFuture compile(final RenderLayer layer, final BufferBuilder buffer, final Flags3 section, final ChunkPayload payload) {
        section.getVertexBuffer(layer.ordinal()).upload(buffer.getByteBuffer());
        return Futures.immediateFuture(null);
    }
}
