// Stand-in for the host game engine's computed path (not rebuilt here).
package net;

public class PathEntity {

    private PathPoint[] pathPoint;

    public PathEntity(PathPoint[] pathPoint) {
        this.pathPoint = pathPoint;
    }
}
