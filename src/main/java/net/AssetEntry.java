/*
 * Holds one asset's numeric id, name, property map and raw bytes, all set by the constructor and
 * read through getters, with get casting a property value to String.
 */
package net;

import java.util.LinkedHashMap;
import java.util.Map;

public class AssetEntry {
   private int id = 0;
   private String name = null;
   private Map properties = new LinkedHashMap();
   private byte[] data = null;

   public AssetEntry(int id, String name, Map properties, byte[] data) {
      this.id = id;
      this.name = name;
      // The caller's map is kept as given, replacing the empty LinkedHashMap default.
      this.properties = properties;
      this.data = data;
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public Map getProperties() {
      return this.properties;
   }

   public String get(String key) {
      return (String)this.properties.get(key);
   }

   public byte[] getData() {
      return this.data;
   }
}
