/*
 * Fluent builder that collects models with weights as EntryCounter entries and passes them, sorted
 * by EntryCounter's ordering, to a ShardedSource.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class WeightedEntryListBuilder {
   private List entries = Lists.newArrayList();

   public WeightedEntryListBuilder addEntry(WorldAccess model, int weight) {
      this.entries.add(new EntryCounter(model, weight));
      return this;
   }

   public ShardedSource build() {
      // Sorts the builder's own list in place.
      Collections.sort(this.entries);
      return new ShardedSource(this.entries);
   }

   public WorldAccess getFirstItem() {
      // Returns the store of the first entry in the current order; with no entries added, the list
      // lookup throws.
      return ((EntryCounter)this.entries.get(0)).store;
   }
}
