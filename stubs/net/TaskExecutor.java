// Stand-in for the host game engine's task executor (not rebuilt here).
package net;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskExecutor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

    public boolean isOnOwnThread() {
        return false;
    }

    public void submitTask(Runnable task) {
        this.tasks.add(task);
    }
}
