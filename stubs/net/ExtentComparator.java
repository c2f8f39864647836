// Stand-in for the host game engine's path node comparator (not rebuilt here).
package net;

public class ExtentComparator {

    private PathFinder2 pathFinder2;

    public ExtentComparator(PathFinder2 pathFinder2) {
        this.pathFinder2 = pathFinder2;
    }
}
