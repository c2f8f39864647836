/*
 * Works out the connection shape of a track-like block from the connectable blocks around it,
 * stores it in the world, then makes its neighbours link back. A node is built from a block state
 * whose shape property fixes two linked positions. place() probes the four sides with tryConnect,
 * picks a straight, corner or ascending shape and writes it. When the state changed or an update
 * is forced, each linked neighbour drops stale links (removeInvalid) and, if it has room, links
 * back and reshapes itself (linkTrack). Neighbour nodes are rebuilt from the world on each lookup
 * and share this node's source and world.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class TrackNode {
   private final World world;
   private final BlockPos position;
   private final ConnectedBlock block;
   /**
    * Working copy of the block state; place() and linkTrack() replace it with the new shape before
    * writing it to the world.
    */
   private BlockState state;
   private final boolean propagates;
   /**
    * Raw list of BlockPos this node links to, normally the two set by addConnections; linkTrack
    * appends without clearing, so it can grow past two.
    */
   private final List connections;
   /**
    * Handed unchanged to every neighbour node that getNeighbor creates.
    */
   final ConnectedBlock source;

   public TrackNode(ConnectedBlock source, World world, BlockPos pos, BlockState state) {
      this.source = source;
      this.connections = Lists.newArrayList();
      this.world = world;
      this.position = pos;
      this.state = state;
      // The state's block must be a ConnectedBlock or this cast throws ClassCastException.
      this.block = (ConnectedBlock)state.getBlock();
      HorizontalFacing shape = (HorizontalFacing)state.getValue(this.block.getConnectionProperty());
      // When true, place() and linkTrack() never choose corner shapes.
      this.propagates = this.block.propagates;
      this.addConnections(shape);
   }

   /**
    * Resets the list to the two positions the shape joins; on an ascending shape the raised side
    * is one block up, e.g. ASCENDING_EAST links west and east().up(). A value with no case leaves
    * the list empty.
    */
   private void addConnections(HorizontalFacing shape) {
      this.connections.clear();
      switch (shape) {
         case NORTH_SOUTH:
            this.connections.add(this.position.north());
            this.connections.add(this.position.south());
            break;
         case EAST_WEST:
            this.connections.add(this.position.west());
            this.connections.add(this.position.east());
            break;
         case ASCENDING_EAST:
            this.connections.add(this.position.west());
            this.connections.add(this.position.east().up());
            break;
         case ASCENDING_WEST:
            this.connections.add(this.position.west().up());
            this.connections.add(this.position.east());
            break;
         case ASCENDING_NORTH:
            this.connections.add(this.position.north().up());
            this.connections.add(this.position.south());
            break;
         case ASCENDING_SOUTH:
            this.connections.add(this.position.north());
            this.connections.add(this.position.south().up());
            break;
         case SOUTH_EAST:
            this.connections.add(this.position.east());
            this.connections.add(this.position.south());
            break;
         case SOUTH_WEST:
            this.connections.add(this.position.west());
            this.connections.add(this.position.south());
            break;
         case NORTH_WEST:
            this.connections.add(this.position.west());
            this.connections.add(this.position.north());
            break;
         case NORTH_EAST:
            this.connections.add(this.position.east());
            this.connections.add(this.position.north());
            break;
         default:
            break;
      }
   }

   /**
    * Keeps a link only if a connectable block sits at, above or below the linked position and that
    * block links back to this column. Kept entries are replaced with the neighbour's actual
    * position, so a link stored one level off is corrected to where the block really is.
    */
   private void removeInvalid() {
      for(int i = 0; i < this.connections.size(); ++i) {
         TrackNode node = this.getNeighbor((BlockPos)this.connections.get(i));
         if (node != null && node.connectsToTrack(this)) {
            this.connections.set(i, node.position);
         } else {
            // Decrementing i after removal makes the next pass read the element that slid into
            // this index, so no entry is skipped.
            this.connections.remove(i--);
         }
      }
   }

   /**
    * True if a connectable block sits at pos or one block above or below it.
    */
   private boolean connectsTo(BlockPos pos) {
      return ConnectedBlock.canConnectAt(this.world, pos)
            || ConnectedBlock.canConnectAt(this.world, pos.up())
            || ConnectedBlock.canConnectAt(this.world, pos.down());
   }

   /**
    * Looks at pos, then one up, then one down; the first connectable state wins and becomes a new
    * node whose links come from that block's stored shape. Returns null if none of the three
    * matches.
    */
   private TrackNode getNeighbor(BlockPos pos) {
      BlockState found = this.world.getBlockState(pos);
      if (ConnectedBlock.isConnectable(found)) {
         return new TrackNode(this.source, this.world, pos, found);
      }

      BlockPos shiftedPos = pos.up();
      found = this.world.getBlockState(shiftedPos);
      if (ConnectedBlock.isConnectable(found)) {
         return new TrackNode(this.source, this.world, shiftedPos, found);
      }

      shiftedPos = pos.down();
      found = this.world.getBlockState(shiftedPos);
      if (ConnectedBlock.isConnectable(found)) {
         return new TrackNode(this.source, this.world, shiftedPos, found);
      }

      return null;
   }

   private boolean connectsToTrack(TrackNode other) {
      return this.hasConnectionAt(other.position);
   }

   /**
    * Compares X and Z only, so a link one level higher or lower still counts as a link to that
    * column.
    */
   private boolean hasConnectionAt(BlockPos pos) {
      for(int i = 0; i < this.connections.size(); ++i) {
         BlockPos linkedPos = (BlockPos)this.connections.get(i);
         if (linkedPos.getX() == pos.getX() && linkedPos.getZ() == pos.getZ()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Counts horizontal directions whose adjacent column, at this level or one step up or down,
    * holds a connectable block.
    */
   protected int countHorizontalLinks() {
      int count = 0;
      Iterator iterator = DirectionPlane.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         Direction2 facing = (Direction2)iterator.next();
         if (this.connectsTo(this.position.offset(facing))) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Joinable if this node already links to other, or if it does not hold exactly two links and so
    * is not a finished piece.
    */
   private boolean isJoinable(TrackNode other) {
      return this.connectsToTrack(other) || this.connections.size() != 2;
   }

   /**
    * Adds the link, then rebuilds the shape from which of the four columns are now linked; the
    * connection list itself is not reset to match the new shape.
    */
   private void linkTrack(TrackNode other) {
      this.connections.add(other.position);
      BlockPos north = this.position.north();
      BlockPos south = this.position.south();
      BlockPos west = this.position.west();
      BlockPos east = this.position.east();
      boolean hasNorth = this.hasConnectionAt(north);
      boolean hasSouth = this.hasConnectionAt(south);
      boolean hasWest = this.hasConnectionAt(west);
      boolean hasEast = this.hasConnectionAt(east);
      HorizontalFacing shape = null;
      if (hasNorth || hasSouth) {
         shape = HorizontalFacing.NORTH_SOUTH;
      }

      // Runs after the north-south check, so links on both axes end up EAST_WEST unless a corner
      // below replaces it.
      if (hasWest || hasEast) {
         shape = HorizontalFacing.EAST_WEST;
      }

      if (!this.propagates) {
         if (hasSouth && hasEast && !hasNorth && !hasWest) {
            shape = HorizontalFacing.SOUTH_EAST;
         }

         if (hasSouth && hasWest && !hasNorth && !hasEast) {
            shape = HorizontalFacing.SOUTH_WEST;
         }

         if (hasNorth && hasWest && !hasSouth && !hasEast) {
            shape = HorizontalFacing.NORTH_WEST;
         }

         if (hasNorth && hasEast && !hasSouth && !hasWest) {
            shape = HorizontalFacing.NORTH_EAST;
         }
      }

      // A connectable block one up on the linked side makes the piece ascend; when both ends
      // qualify the second check wins, giving ASCENDING_SOUTH or ASCENDING_WEST.
      if (shape == HorizontalFacing.NORTH_SOUTH) {
         if (ConnectedBlock.canConnectAt(this.world, north.up())) {
            shape = HorizontalFacing.ASCENDING_NORTH;
         }

         if (ConnectedBlock.canConnectAt(this.world, south.up())) {
            shape = HorizontalFacing.ASCENDING_SOUTH;
         }
      }

      if (shape == HorizontalFacing.EAST_WEST) {
         if (ConnectedBlock.canConnectAt(this.world, east.up())) {
            shape = HorizontalFacing.ASCENDING_EAST;
         }

         if (ConnectedBlock.canConnectAt(this.world, west.up())) {
            shape = HorizontalFacing.ASCENDING_WEST;
         }
      }

      // No linked column at all leaves the shape null, so the default straight north-south shape
      // is used.
      if (shape == null) {
         shape = HorizontalFacing.NORTH_SOUTH;
      }

      this.state = this.state.withProperty(this.block.getConnectionProperty(), shape);
      this.world.setBlockState(this.position, this.state, 3);
   }

   /**
    * Succeeds only if a neighbour exists at, above or below pos and, after dropping its stale
    * links, would accept this node.
    */
   private boolean tryConnect(BlockPos pos) {
      TrackNode node = this.getNeighbor(pos);
      if (node == null) {
         return false;
      }

      node.removeInvalid();
      return node.isJoinable(this);
   }

   /**
    * Returns this node so the caller can read the final state through getState().
    */
   public TrackNode place(boolean powered, boolean forceUpdate) {
      BlockPos north = this.position.north();
      BlockPos south = this.position.south();
      BlockPos west = this.position.west();
      BlockPos east = this.position.east();
      boolean hasNorth = this.tryConnect(north);
      boolean hasSouth = this.tryConnect(south);
      boolean hasWest = this.tryConnect(west);
      boolean hasEast = this.tryConnect(east);
      HorizontalFacing shape = null;
      // Straight shapes here need links on exactly one axis, e.g. north and south only, or just
      // north.
      if ((hasNorth || hasSouth) && !hasWest && !hasEast) {
         shape = HorizontalFacing.NORTH_SOUTH;
      }

      if ((hasWest || hasEast) && !hasNorth && !hasSouth) {
         shape = HorizontalFacing.EAST_WEST;
      }

      // Corner shapes are chosen only when propagates is false, so nodes of a propagating block
      // stay straight or ascending.
      if (!this.propagates) {
         if (hasSouth && hasEast && !hasNorth && !hasWest) {
            shape = HorizontalFacing.SOUTH_EAST;
         }

         if (hasSouth && hasWest && !hasNorth && !hasEast) {
            shape = HorizontalFacing.SOUTH_WEST;
         }

         if (hasNorth && hasWest && !hasSouth && !hasEast) {
            shape = HorizontalFacing.NORTH_WEST;
         }

         if (hasNorth && hasEast && !hasSouth && !hasWest) {
            shape = HorizontalFacing.NORTH_EAST;
         }
      }

      // No unambiguous shape: fall back to any matching one, the flag choosing which corner wins
      if (shape == null) {
         if (hasNorth || hasSouth) {
            shape = HorizontalFacing.NORTH_SOUTH;
         }

         if (hasWest || hasEast) {
            shape = HorizontalFacing.EAST_WEST;
         }

         // Later assignments overwrite earlier ones, so order sets priority. With all four sides
         // connected, powered yields NORTH_WEST and otherwise SOUTH_EAST.
         if (!this.propagates) {
            if (powered) {
               if (hasSouth && hasEast) {
                  shape = HorizontalFacing.SOUTH_EAST;
               }

               if (hasWest && hasSouth) {
                  shape = HorizontalFacing.SOUTH_WEST;
               }

               if (hasEast && hasNorth) {
                  shape = HorizontalFacing.NORTH_EAST;
               }

               if (hasNorth && hasWest) {
                  shape = HorizontalFacing.NORTH_WEST;
               }
            } else {
               if (hasNorth && hasWest) {
                  shape = HorizontalFacing.NORTH_WEST;
               }

               if (hasEast && hasNorth) {
                  shape = HorizontalFacing.NORTH_EAST;
               }

               if (hasWest && hasSouth) {
                  shape = HorizontalFacing.SOUTH_WEST;
               }

               if (hasSouth && hasEast) {
                  shape = HorizontalFacing.SOUTH_EAST;
               }
            }
         }
      }

      // Example: with only north and south linked and a connectable block at north.up(), the shape
      // becomes ASCENDING_NORTH; if south.up() also qualifies, ASCENDING_SOUTH overrides it.
      if (shape == HorizontalFacing.NORTH_SOUTH) {
         if (ConnectedBlock.canConnectAt(this.world, north.up())) {
            shape = HorizontalFacing.ASCENDING_NORTH;
         }

         if (ConnectedBlock.canConnectAt(this.world, south.up())) {
            shape = HorizontalFacing.ASCENDING_SOUTH;
         }
      }

      if (shape == HorizontalFacing.EAST_WEST) {
         if (ConnectedBlock.canConnectAt(this.world, east.up())) {
            shape = HorizontalFacing.ASCENDING_EAST;
         }

         if (ConnectedBlock.canConnectAt(this.world, west.up())) {
            shape = HorizontalFacing.ASCENDING_WEST;
         }
      }

      // Reached when no side was joinable, e.g. isolated track, or when propagating track has only
      // corner-style pairs, such as south and east, and so matched no straight shape.
      if (shape == null) {
         shape = HorizontalFacing.NORTH_SOUTH;
      }

      // Resets the links to the chosen shape's two positions, which the neighbour loop below then
      // visits.
      this.addConnections(shape);
      this.state = this.state.withProperty(this.block.getConnectionProperty(), shape);
      // Compares the states by reference. The block is written, and neighbours relinked, only when
      // forceUpdate is set or the computed state differs from the stored one.
      if (forceUpdate || this.world.getBlockState(this.position) != this.state) {
         this.world.setBlockState(this.position, this.state, 3);

         // Each linked neighbour first drops links that no longer point back, then links to this
         // node only if it still has room; with three sides joinable, e.g. north, south and east
         // without power, the shape is SOUTH_EAST and only the south and east neighbours are
         // visited.
         for(int i = 0; i < this.connections.size(); ++i) {
            TrackNode node = this.getNeighbor((BlockPos)this.connections.get(i));
            if (node != null) {
               node.removeInvalid();
               if (node.isJoinable(this)) {
                  node.linkTrack(this);
               }
            }
         }
      }

      return this;
   }

   public BlockState getState() {
      return this.state;
   }
}
