package net;

class PositionCheck implements Evaluator {
   @Override
   public int evaluate(BiomeRegistry registry, BlockPos pos) {
      return registry.getValueAt(pos);
   }
}
