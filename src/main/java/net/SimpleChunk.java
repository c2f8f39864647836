/*
 * Builds one chunk's structure start. A BranchingPiece placed two blocks into the chunk seeds the
 * piece list and adds its children, then the container initialises and lays out the column.
 */
package net;

import java.util.Random;

public class SimpleChunk extends WidgetContainer {
   public SimpleChunk() {
   }

   public SimpleChunk(World world, Random random, int chunkX, int chunkZ) {
      super(chunkX, chunkZ);
      BranchingPiece start = new BranchingPiece(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
      super.children.add(start);
      start.addChildren(start, super.children, random);
      super.init();
      super.layoutColumn(world, random, 10);
   }
}
