// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PathEntity {

    private PathPoint[] pathPoint;

    public PathEntity(PathPoint[] pathPoint) {
        this.pathPoint = pathPoint;
    }
}
