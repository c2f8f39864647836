/*
 * Map whose lookups fall back to a stored default when the parent map has nothing for a key; the
 * default is the value last put under the constructor's key.
 */
package net;

import org.apache.commons.lang3.Validate;

public class DefaultedMap extends IndexedBiMap {
   private final Object key;
   private Object defaultValue;

   public DefaultedMap(Object object) {
      this.key = object;
   }

   @Override
   public void putIndexed(int integer, Object object, Object object2) {
      String[] strings = StringTable.getStringPool();
      // Only while the string pool is present does an entry under the configured key replace the
      // default.
      if (strings != null && this.key.equals(object)) {
         this.defaultValue = object2;
      }

      super.putIndexed(integer, object, object2);
   }

   public void validate() {
      Validate.notNull(this.key);
   }

   @Override
   public Object get(Object object) {
      Object value = super.get(object);
      return value == null ? this.defaultValue : value;
   }

   @Override
   public Object getByIndex(int i) {
      String[] strings = StringTable.getStringPool();
      Object value = super.getByIndex(i);
      return strings == null ? value : (value == null ? this.defaultValue : value);
   }
}
