/*
 * Keeps world data in the inherited in-memory map: loading looks up by key and ignores the type,
 * putting stores, saving does nothing and every id request returns 0.
 */
package net;

public class MapRegistry extends WorldDataStorage {
   public MapRegistry() {
      super(null);
   }

   @Override
   public ModuleBase loadData(Class type, String key) {
      return (ModuleBase)this.dataMap.get(key);
   }

   @Override
   public void putData(String key, ModuleBase data) {
      this.dataMap.put(key, data);
   }

   @Override
   public void saveDirty() {
   }

   @Override
   public int getOrCreateId(String key) {
      return 0;
   }
}
