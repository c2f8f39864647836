/*
 * Runs an A* search over path points supplied by a ModelCache and returns the route as a
 * SourceList. Each findPath turns its target into coordinates, and searchPath wraps the search in
 * the provider's init and cleanup calls. runSearch takes the lowest-cost point from the ItemHeap
 * open set, has the provider write neighbours into a shared 32-slot buffer, and relaxes their
 * costs. reconstructPath then walks parent links back to the start. The heap and buffer are reused
 * across calls, so one instance serves one search at a time.
 */
package net;

public class PathFinder3
{
    private ItemHeap openSet = new ItemHeap();
    private PathPoint[] neighbors = new PathPoint[32];
    private ModelCache nodeProvider;

    public PathFinder3(ModelCache nodeProvider)
    {
        this.nodeProvider = nodeProvider;
    }

    public SourceList findPath(WorldAccess2 world, Entity2 fromEntity, Entity2 targetEntity, float maxDistance)
    {
        // Aims at the target's feet: X and Z come from its position and Y from the bottom of its
        // bounding box.
        return searchPath(world, fromEntity, targetEntity.posX, targetEntity.getBoundingBox().minY, targetEntity.posZ, maxDistance);
    }

    public SourceList findPath(WorldAccess2 world, Entity2 fromEntity, BlockPos pos, float maxDistance)
    {
        // Adds 0.5 on each axis to aim at the block's centre, so block (3, 64, -2) becomes (3.5,
        // 64.5, -1.5).
        return searchPath(world, fromEntity, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, maxDistance);
    }

    private SourceList searchPath(WorldAccess2 world, Entity2 entity, double targetX, double targetY, double targetZ, float maxDistance)
    {
        // The heap is emptied and the provider initialised before any point is requested; an
        // exception thrown during the search skips cleanup.
        openSet.clearPath();
        nodeProvider.init(world, entity);
        PathPoint points = nodeProvider.getStart(entity);
        PathPoint dest = nodeProvider.getPointAt(entity, targetX, targetY, targetZ);
        SourceList path = this.runSearch(entity, points, dest, maxDistance);
        nodeProvider.cleanup();
        return path;
    }

    private SourceList runSearch(Entity2 entity, PathPoint start, PathPoint target, float maxDistance)
    {
        start.costFromStart = 0.0F;
        start.heuristic = start.distanceTo(target);
        start.totalCost = start.heuristic;
        this.openSet.clearPath();
        // closest tracks the visited point nearest the target, which is used for a partial path
        // when the target is never reached.
        PathPoint closest = start;

        String pathKey = PathNavigator.getKey();

        this.openSet.addPoint(start);
        boolean checkOpen = pathKey == null;

        while (true)
        {
            PathPoint smallest;

            if (checkOpen && this.openSet.isPathEmpty())
            {
                if (pathKey == null)
                {
                    // Returns null when no visited point got nearer the target than the start;
                    // otherwise the path ends at that nearest point.
                    if (closest == start)
                    {
                        return null;
                    }
                    else
                    {
                        return this.reconstructPath(start, closest);
                    }
                }

                smallest = closest;
            }
            else
            {
                smallest = this.openSet.dequeue();
            }

            int numNeighbours;

            if (pathKey == null)
            {
                if (smallest.equals(target))
                {
                    return this.reconstructPath(start, target);
                }

                if (smallest.distanceTo(target) < closest.distanceTo(target))
                {
                    closest = smallest;
                }

                smallest.visited = true;
                // The provider writes numNeighbours candidate points into the reused neighbors
                // array, and only that many slots are read below.
                numNeighbours = this.nodeProvider.findPathOptions(this.neighbors, entity, smallest, target, maxDistance);
            }
            else
            {
                numNeighbours = smallest.equals(target) ? 1 : 0;
            }

            for (int i = 0; pathKey != null && i == 0 || i < numNeighbours; i++)
            {
                PathPoint neighbor = this.neighbors[i];
                float distance = smallest.costFromStart + smallest.distanceTo(neighbor);

                if (pathKey != null)
                {
                    if (distance != maxDistance * 2.0F)
                    {
                        this.openSet.changeDistance(neighbor, neighbor.costFromStart + neighbor.heuristic);
                    }

                    neighbor.totalCost = neighbor.costFromStart + neighbor.heuristic;
                    this.openSet.addPoint(neighbor);
                }
                else if (distance < maxDistance * 2.0F && (!neighbor.isAssigned() || distance < neighbor.costFromStart))
                {
                    // A neighbour is updated only when its cost from the start stays below twice
                    // maxDistance and it is either new or reached more cheaply. With maxDistance
                    // 16, a step giving cost 31.5 is accepted and one giving 32 is not.
                    neighbor.parent = smallest;
                    neighbor.costFromStart = distance;
                    neighbor.heuristic = neighbor.distanceTo(target);

                    // A point that already holds a heap slot gets its priority changed in place; a
                    // new point gets its total set first and is then inserted.
                    if (neighbor.isAssigned())
                    {
                        this.openSet.changeDistance(neighbor, neighbor.costFromStart + neighbor.heuristic);
                    }
                    else
                    {
                        neighbor.totalCost = neighbor.costFromStart + neighbor.heuristic;
                        this.openSet.addPoint(neighbor);
                    }
                }
            }

            checkOpen = true;
        }
    }

    private SourceList reconstructPath(PathPoint startPoint, PathPoint endPoint)
    {
        // First counts the chain from endPoint through its parent links, then fills the array back
        // to front so that points[0] is the start. For start <- a <- end, length is 3 and the
        // array becomes [start, a, end].
        int length = 1;
        String pathKey = PathNavigator.getKey();
        PathPoint tempPoint = endPoint;

        while (pathKey != null || tempPoint.parent != null)
        {
            ++length;
            tempPoint = tempPoint.parent;
        }

        if (pathKey == null)
        {
            PathPoint[] points = new PathPoint[length];
            tempPoint = endPoint;
            --length;

            for (points[length] = endPoint; pathKey != null || tempPoint.parent != null; points[length] = tempPoint)
            {
                tempPoint = tempPoint.parent;
                --length;
            }

            if (pathKey == null)
            {
                return new SourceList(points);
            }
        }

        return null;
    }
}
