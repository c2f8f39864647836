/*
 * Tracks one chunk build job: its owner, build type, payload, result storage, status and a list of
 * callbacks. A ReentrantLock guards status changes, completion and callback registration, while
 * the plain getters and setters read and write without it. When Flags3.getBuildFlag() is zero,
 * complete marks the job finished and DONE, then runs every stored callback while still holding
 * the lock. addCallback runs a new callback at once only if the task is already finished and its
 * own flag is nonzero.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ChunkBuildTask
{
    private final Flags3 owner;
    private final ReentrantLock lock;
    private final List<Runnable> callbacks;
    private final TaskType buildType;
    private BufferBuilderStorage result;
    private ChunkPayload payload;
    /**
     * Starts as PENDING; only setState and complete change it, and both do so under the lock.
     */
    private TaskStatus state;
    private boolean finished;
    
    public ChunkBuildTask(final Flags3 owner, final TaskType buildType) {
        this.lock = new ReentrantLock();
        this.callbacks = Lists.newArrayList();
        this.state = TaskStatus.PENDING;
        this.owner = owner;
        this.buildType = buildType;
    }
    
    public TaskStatus getState() {
        return this.state;
    }
    
    public Flags3 getOwner() {
        return this.owner;
    }
    
    public ChunkPayload getPayload() {
        return this.payload;
    }
    
    public void setPayload(final ChunkPayload payload) {
        this.payload = payload;
    }
    
    public BufferBuilderStorage getResult() {
        return this.result;
    }
    
    public void setResult(final BufferBuilderStorage result) {
        this.result = result;
    }
    
    public void setState(final TaskStatus state) {
        this.lock.lock();
        try {
            this.state = state;
        }
        finally {
            this.lock.unlock();
        }
    }
    
    public void complete() {
        // The flag is read before locking; when it is nonzero, completion leaves finished and
        // state unchanged and only runs the callbacks.
        final int flag = Flags3.getBuildFlag();
        this.lock.lock();
        try {
            if (flag == 0) {
                // Checked before the state is overwritten, so a rebuild marks its owner dirty only
                // on its first completion; a second complete call sees DONE and skips this.
                if (this.buildType == TaskType.REBUILD_CHUNK && this.state != TaskStatus.DONE) {
                    this.owner.setDirty(true);
                }
                this.finished = true;
                this.state = TaskStatus.DONE;
            }
            // Callbacks run while the lock is held; because the lock is reentrant, a callback on
            // the same thread may call setState or addCallback on this task without blocking.
            final Iterator<Runnable> iterator = this.callbacks.iterator();
            if (flag != 0) {
                // with the flag set the first callback runs before any hasNext check
                iterator.next().run();
            }
            while (iterator.hasNext()) {
                iterator.next().run();
            }
        }
        finally {
            this.lock.unlock();
        }
    }
    
    public void addCallback(final Runnable runnable) {
        final int flag = Flags3.getCallbackFlag();
        this.lock.lock();
        try {
            this.callbacks.add((Runnable)runnable);
            // The callback is stored even when it runs here, so a later complete call runs it
            // again.
            if (flag != 0 && this.finished) {
                runnable.run();
            }
        }
        finally {
            this.lock.unlock();
        }
    }
    
    public ReentrantLock getLock() {
        return this.lock;
    }
    
    public TaskType getBuildType() {
        return this.buildType;
    }
    
    public boolean isFinished() {
        return this.finished;
    }
}
