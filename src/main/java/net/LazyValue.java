/*
 * Computes a value once through the subclass's createValue on the first getValue call and returns
 * the cached result afterwards. When StringTable's table is null, getValue returns this object
 * itself instead.
 */
package net;

public abstract class LazyValue {
   private Object value;
   private boolean initialized = false;

   public Object getValue() {
      String[] table = StringTable.getTable();
      if(table == null) {
         return this;
      }

      if(!this.initialized) {
         // The flag is set before createValue runs, so createValue is not called a second time,
         // even if its first call throws.
         this.initialized = true;
         this.value = this.createValue();
      }

      return this.value;
   }

   protected abstract Object createValue();
}
