/*
 * Searches a block grid for a route from a start position to a target, moving one block along x or
 * z, or straight up or down. search puts the start node in an open list. Each round it sorts that
 * list with NodeComparator, closes the first few nodes and passes each passable neighbour to
 * relax. relax adds a new open node, rewires an existing node to a new parent, or reports that the
 * target is in reach, which ends the search. The open and closed lists and path are reset on every
 * call to search.
 */
package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class PathFinder2 {
   private final Vec32 start;
   private final Vec32 target;
   /**
    * Replaced rather than cleared at the start of each search; getPath hands out this same list
    * object.
    */
   private ArrayList path;
   private final ArrayList closedNodes;
   private final ArrayList openNodes;
   private boolean ready;
   /**
    * Horizontal unit steps only; search tries the moves straight up and down separately, after
    * these.
    */
   private static final Vec32[] DIRECTIONS = new Vec32[]{new Vec32(1.0, 0.0, 0.0), new Vec32(-1.0, 0.0, 0.0), new Vec32(0.0, 0.0, 1.0), new Vec32(0.0, 0.0, -1.0)};

   public PathFinder2(Vec32 start, Vec32 target) {
      this.path = new ArrayList<>();
      this.closedNodes = new ArrayList<>();
      this.openNodes = new ArrayList<>();
      this.ready = true;
      // Flooring snaps both ends to whole block coordinates, so the exact equality checks in relax
      // and findNodeAt can match them.
      this.start = start.offset(0.0, 0.0, 0.0).floor();
      this.target = target.offset(0.0, 0.0, 0.0).floor();
   }

   public ArrayList getPath() {
      return this.path;
   }

   public void findPath() {
      // Allows up to 1000 rounds of at most 4 expansions each, so at most 4000 nodes are closed.
      this.search(1000, 4);
   }

   public void search(int maxIterations, int maxNodesPerIteration) {
      this.path = new ArrayList<>();
      this.closedNodes.clear();
      this.openNodes.clear();
      ArrayList startPath = new ArrayList<>();
      startPath.add(this.start);
      // The start node's path holds only the start, its step and path costs are zero, and its
      // ranking value is the squared distance to the target.
      this.openNodes.add(new SearchNode(this, this.start, null, startPath, this.start.distanceSquared(this.target), 0.0, 0.0));

      search:
      for (int iteration = 0; iteration < maxIterations; iteration++) {
         // The list is re-sorted every round, so each round expands the first nodes in
         // NodeComparator order, including nodes added in the previous round.
         Collections.sort(this.openNodes, new NodeComparator(this));
         if (this.openNodes.size() == 0) {
            break;
         }

         int expanded = 0;
         // Iterate over a copy because nodes are moved between the lists while expanding
         Iterator iterator = new ArrayList<>(this.openNodes).iterator();
         while (iterator.hasNext()) {
            SearchNode node = (SearchNode) iterator.next();
            expanded++;
            // With a limit of 4, nodes one to four are expanded and the fifth ends the round; the
            // rest wait for the next sort.
            if (expanded > maxNodesPerIteration) {
               break;
            }

            // Closing the node before relaxing its neighbours lets findNodeAt see it, so a later
            // step back onto it updates this node instead of adding a second one.
            this.openNodes.remove(node);
            this.closedNodes.add(node);

            for (Vec32 direction : DIRECTIONS) {
               // Flooring keeps neighbour coordinates whole, so the exact comparisons in
               // findNodeAt and relax still match.
               Vec32 neighbour = node.getPosition().add(direction).floor();
               // The labelled break leaves both loops at once, so the first neighbour that reaches
               // the target ends the search.
               if (this.isPassable(neighbour, false) && this.relax(node, neighbour, 0.0)) {
                  break search;
               }
            }

            Vec32 above = node.getPosition().offset(0.0, 1.0, 0.0).floor();
            if (this.isPassable(above, false) && this.relax(node, above, 0.0)) {
               break search;
            }

            Vec32 below = node.getPosition().offset(0.0, -1.0, 0.0).floor();
            if (this.isPassable(below, false) && this.relax(node, below, 0.0)) {
               break search;
            }
         }
      }

      if (!this.ready) {
         return;
      }

      // This runs after every exit from the loop, including a break after relax reached the
      // target, so path ends up as the path of the first closed node in NodeComparator order. If
      // nothing was closed, as with zero iterations or zero nodes per round, get(0) throws
      // IndexOutOfBoundsException.
      Collections.sort(this.closedNodes, new NodeComparator(this));
      this.path = ((SearchNode) this.closedNodes.get(0)).getPath();
   }

   public boolean isPassable(Vec32 position, boolean requireSolidGround) {
      // The casts drop the fraction toward zero, which matches floor only because positions from
      // search are already whole numbers.
      return this.isPassableAt((int) position.getX(), (int) position.getY(), (int) position.getZ(), requireSolidGround);
   }

   /**
    * A cell is passable when neither it nor the cell above it is solid, the cell below is solid if
    * requireSolidGround is set, and the cell below is not nj or ow. search always passes false, so
    * a cell with air beneath it can still be passable.
    */
   public boolean isPassableAt(int x, int y, int z, boolean requireSolidGround) {
      BlockCell feet = new BlockCell(x, y, z);
      BlockCell head = new BlockCell(x, y + 1, z);
      BlockCell below = new BlockCell(x, y - 1, z);
      if (isSolid(feet)) {
         return false;
      }

      if (isSolid(head)) {
         return false;
      }

      if (!isSolid(below) && requireSolidGround) {
         return false;
      }

      return allowsPassageAbove(below);
   }

   private static boolean isSolid(BlockCell pos) {
      // A block counts as solid when q() is true for it, or when it is an instance of any of the
      // listed types.
      return pos.getBlock().q()
            || pos.getBlock() instanceof og
            || pos.getBlock() instanceof ou
            || pos.getBlock() instanceof mQ
            || pos.getBlock() instanceof nR
            || pos.getBlock() instanceof nU
            || pos.getBlock() instanceof nA
            || pos.getBlock() instanceof oI
            || pos.getBlock() instanceof nj
            || pos.getBlock() instanceof ow
            || pos.getBlock() instanceof mB
            || pos.getBlock() instanceof o3
            || pos.getBlock() instanceof of
            || pos.getBlock() instanceof n4
            || pos.getBlock() instanceof mF
            || pos.getBlock() instanceof om;
   }

   // Returns false for nj and ow blocks, true for every other block
   private static boolean allowsPassageAbove(BlockCell pos) {
      if (pos.getBlock() instanceof nj) {
         return false;
      }

      if (pos.getBlock() instanceof ow) {
         return false;
      }

      return true;
   }

   // Looks up a node at exactly the given position, first among the closed nodes, then among the open ones
   public SearchNode findNodeAt(Vec32 position) {
      Iterator iterator = this.closedNodes.iterator();
      while (iterator.hasNext()) {
         SearchNode node = (SearchNode) iterator.next();
         if (node.getPosition().getX() == position.getX()
               && node.getPosition().getY() == position.getY()
               && node.getPosition().getZ() == position.getZ()) {
            return node;
         }
      }

      iterator = this.openNodes.iterator();
      while (iterator.hasNext()) {
         SearchNode node = (SearchNode) iterator.next();
         if (node.getPosition().getX() == position.getX()
               && node.getPosition().getY() == position.getY()
               && node.getPosition().getZ() == position.getZ()) {
            return node;
         }
      }

      return null;
   }

   public boolean relax(SearchNode parent, Vec32 position, double stepCost) {
      SearchNode existing = this.findNodeAt(position);
      double pathCost = stepCost;
      if (parent != null) {
         pathCost += parent.getPathCost();
      }

      // A position not yet seen ends the search once its squared distance to the target is at most
      // 9. An offset of (2,2,1) gives 4+4+1 = 9 and counts as reached, while (3,1,0) gives 10 and
      // is queued instead.
      if (existing == null) {
         // Target reached, or close enough to it
         if (position.getX() == this.target.getX() && position.getY() == this.target.getY() && position.getZ() == this.target.getZ()
               || position.distanceSquared(this.target) <= 9.0) {
            this.path.clear();
            this.path = parent.getPath();
            this.path.add(position);
            return true;
         }

         // The node gets its own copy of the parent's path, so adding position leaves the parent's
         // list unchanged.
         ArrayList nodePath = new ArrayList<>(parent.getPath());
         nodePath.add(position);
         this.openNodes.add(new SearchNode(this, position, parent, nodePath, position.distanceSquared(this.target), stepCost, pathCost));
      } else if (existing.getPathCost() > stepCost) {
         ArrayList nodePath = new ArrayList<>(parent.getPath());
         nodePath.add(position);
         existing.setPosition(position);
         existing.setParent(parent);
         existing.setPath(nodePath);
         existing.setTargetDistanceSq(position.distanceSquared(this.target));
         existing.setStepCost(stepCost);
         existing.setPathCost(pathCost);
      }

      // false means keep searching, whether a node was added, updated or left alone.
      return false;
   }
}
