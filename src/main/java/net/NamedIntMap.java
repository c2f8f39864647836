/*
 * A named container that keeps its int properties in a hash map instead of slots. It reports
 * itself as not enabled, returns the empty handler, ignores setHandler and cannot open a
 * container.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

public class NamedIntMap extends ItemContainer implements WorldHolder {
   private String name4;
   private Map values = Maps.newHashMap();

   public NamedIntMap(String name4, Element element, int i) {
      super(element, i);
      String cachedKey = SourcedItem.getCachedKey();

      this.name4 = name4;
      // If no cached key exists at construction, KeyHolder is given a new three-element array of
      // nulls.
      if(cachedKey == null) {
         KeyHolder.setKeys(new String[3]);
      }
   }

   @Override
   public int getProperty(int key) {
      // With a cached key, a stored value is returned and a missing key gives 0. Without one, the
      // result is only 1 or 0, for whether the key is present.
      return SourcedItem.getCachedKey() != null?(this.values.containsKey(key)?((Integer)this.values.get(Integer.valueOf(key))).intValue():0):(this.values.containsKey(key)?1:0);
   }

   @Override
   public void setProperty(int key, int value) {
      this.values.put(key, value);
   }

   @Override
   public int getPropertyCount() {
      return this.values.size();
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public void setHandler(Identifier handler) {
   }

   @Override
   public Identifier getHandler() {
      return Identifier.EMPTY;
   }

   @Override
   public String getName() {
      return this.name4;
   }

   @Override
   public Container findPath(PlayerInventory inventory, LivingEntity2 player) {
      throw new UnsupportedOperationException();
   }
}
