// Stand-in for the host game engine's path node heap (not rebuilt here).
package net;

public class PathHeap {

    public void addPoint(PathPoint value) {
    }

    public void clearPath() {
    }

    public PathPoint dequeue() {
        return null;
    }

    public boolean isPathEmpty() {
        return false;
    }

    public void changeDistance(PathPoint arg0, float arg1) {
    }
}
