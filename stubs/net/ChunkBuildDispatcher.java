// Stand-in for the host game engine's render-chunk build dispatcher: the build tasks waiting for a worker.
package net;

import java.util.ArrayList;
import java.util.List;

public class ChunkBuildDispatcher {
    private final List pendingTasks = new ArrayList();

    static List getPendingTasks(final ChunkBuildDispatcher dispatcher) {
        return dispatcher.pendingTasks;
    }
}
