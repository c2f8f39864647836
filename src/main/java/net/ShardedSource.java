package net;

import java.util.List;

/**
 * WorldAccess that forwards every interface query to the store of the first entry, while
 * selectByHash chooses among all entries by weight. The constructor sums the entry weights once
 * into bucketCount, which serves as the modulus for selection.
 */
public class ShardedSource implements WorldAccess {
   private final int bucketCount;
   private final WorldAccess delegate;
   private final List entries;

   public ShardedSource(List entries) {
      this.entries = entries;
      this.bucketCount = WeightedRandom.totalWeight(entries);
      // The list must be non-empty, because the first entry's store becomes the delegate.
      this.delegate = ((EntryCounter)entries.get(0)).store;
   }

   @Override
   public List findEntities(Direction2 direction) {
      return this.delegate.findEntities(direction);
   }

   @Override
   public List getLoadedEntities() {
      return this.delegate.getLoadedEntities();
   }

   @Override
   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public boolean isLoaded() {
      return this.delegate.isLoaded();
   }

   @Override
   public boolean isClosed() {
      return this.delegate.isClosed();
   }

   @Override
   public Sprite getBorder() {
      return this.delegate.getBorder();
   }

   @Override
   public DisplayTransforms getSpawnPoint() {
      return this.delegate.getSpawnPoint();
   }

   /**
    * The cast applies before the shift, so the shifted value lies within ±32768 and its absolute
    * value is never negative. Example: hash 0x30000 gives 3; with a total weight of 5, pickAt
    * receives position 3.
    */
   public WorldAccess selectByHash(long hash) {
      // Uses the upper bits of the truncated hash to pick a weighted entry.
      return ((EntryCounter)WeightedRandom.pickAt(this.entries, Math.abs((int) hash >> 16) % this.bucketCount)).store;
   }
}
