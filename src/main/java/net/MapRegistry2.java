/*
 * ObjectStore backed by a HashMap whose reference it keeps so clear() can empty it; put(Keyed)
 * files each record under its owner.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

public class MapRegistry2 extends ObjectStore {
   private Map entries;

   @Override
   protected Map createMap() {
      this.entries = Maps.newHashMap();
      return this.entries;
   }

   public void put(Keyed record) {
      this.put(record.getOwner(), record);
   }

   public void clear() {
      this.entries.clear();
   }
}
