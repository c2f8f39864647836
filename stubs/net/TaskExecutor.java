// Stand-in for the host game engine's task executor (not rebuilt here): the side that runs handed-over tasks on its own thread.
package net;

public interface TaskExecutor {
    boolean isOnOwnThread();

    void submitTask(Runnable task);
}
