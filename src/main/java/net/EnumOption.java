/*
 * Option backed by Direction2 constants, where the factories narrow the constant set with a
 * predicate before handing it to EnumProperty's constructor.
 */
package net;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class EnumOption extends EnumProperty {
   protected EnumOption(String name, Collection values) {
      super(name, Direction2.class, values);
   }

   public static EnumOption createAll(String name) {
      return createFiltered(name, Predicates.alwaysTrue());
   }

   public static EnumOption createFiltered(String name, Predicate filter) {
      // Copies every Direction2 constant into a fresh list and wraps it in a filtered view, so
      // only accepted constants remain; alwaysTrue keeps them all.
      return create(name, Collections2.filter(Lists.newArrayList(Direction2.values()), filter));
   }

   public static EnumOption create(String name, Collection values) {
      return new EnumOption(name, values);
   }
}
