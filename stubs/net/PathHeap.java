// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PathHeap {

    public void addPoint(PathPoint value) {
    }

    public void clearPath() {
    }

    public Object dequeue() {
        return null;
    }

    public boolean isPathEmpty() {
        return false;
    }
}
