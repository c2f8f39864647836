// Stand-in for the host game engine's task executor (not rebuilt here).
package net;

public class TaskExecutor {

    public boolean isOnOwnThread() {
        return false;
    }
}
