// Stand-in for the host game engine's path node comparator: nodes closer to the target come first (not rebuilt here).
package net;

import java.util.Comparator;

public class ExtentComparator implements Comparator<SearchNode> {

    private final PathFinder2 pathFinder;

    public ExtentComparator(PathFinder2 pathFinder) {
        this.pathFinder = pathFinder;
    }

    @Override
    public int compare(SearchNode first, SearchNode second) {
        return Double.compare(first.getCost(), second.getCost());
    }
}
