/*
 * Guava Function mapping a ResourceLoader3 to its getName8() string; apply casts its input, so any
 * other type throws ClassCastException.
 */
package net;

import com.google.common.base.Function;

class NiNameFunction implements Function {
   final MultiResourceManager owner;

   NiNameFunction(MultiResourceManager owner) {
      this.owner = owner;
   }

   public String extractName(ResourceLoader3 loader) {
      return loader.getName8();
   }

   @Override
   public Object apply(Object input) {
      return this.extractName((ResourceLoader3)input);
   }
}
