/*
 * Option whose value set is fixed to true and false, with each value named by its toString text;
 * create simply calls the protected constructor.
 */
package net;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanOption extends DiscreteRange {
   private final ImmutableSet values;

   protected BooleanOption(String name) {
      super(name, Boolean.class);
      this.values = ImmutableSet.of(Boolean.valueOf(true), Boolean.valueOf(false));
   }

   @Override
   public Collection getValues() {
      return this.values;
   }

   public static BooleanOption create(String name) {
      return new BooleanOption(name);
   }

   public String formatValue(Boolean value) {
      return value.toString();
   }

   @Override
   public String getValueName(Comparable value) {
      // Casts first, so a non-Boolean value throws ClassCastException.
      return this.formatValue((Boolean)value);
   }
}
