/*
 * Evaluator that gives the grass colour the passed biome reports at a block position.
 */
package net;

class PositionCheck implements Evaluator {
   @Override
   public int getColor(Biome registry, BlockPos pos) {
      return registry.getGrassColorAt(pos);
   }
}
