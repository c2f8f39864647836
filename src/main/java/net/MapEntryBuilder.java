/*
 * Turns a block state into a resource id whose name comes from one chosen property's value or from
 * the block's registry name, optionally followed by a suffix. The variant part serializes the
 * properties that remain after the listed ones are removed.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapEntryBuilder extends KeyedMapBuilder {
   private final Property2 key;
   private final String separator2;
   private final List items;

   private MapEntryBuilder(Property2 key, String item, List separator) {
      this.key = key;
      this.separator2 = item;
      this.items = separator;
   }

   @Override
   protected ResourceId createEntry(BlockState state) {
      int[] flags = getFlags();
      Map properties = Maps.newLinkedHashMap(state.getProperties());
      String name;
      if (flags != null || this.key != null) {
         // Removing the key's value from the copy keeps that property out of the serialized
         // variant.
         name = this.key.getName((Comparable) properties.remove(this.key));
      } else {
         name = ((ResourceKey2) WorldBlock.REGISTRY.getValue(state.getBlock())).toString();
      }

      if (flags == null && this.separator2 != null) {
         // For example, a name of stone with the suffix _wall becomes stone_wall.
         name = (new StringBuilder(String.valueOf(name))).append(this.separator2).toString();
      }

      Iterator iterator = this.items.iterator();
      // checkNext alternates so that each listed property is fetched and removed in turn; once the
      // iterator is empty, the id is built from what is left.
      boolean checkNext = flags == null;

      while (true) {
         Object value;
         if (checkNext) {
            if (iterator.hasNext()) {
               checkNext = false;
               continue;
            }

            value = new ResourceId(name, serialize(properties));
            if (flags == null) {
               return (ResourceId) value;
            }
         } else {
            value = iterator.next();
         }

         properties.remove((Property2) value);
         checkNext = true;
      }
   }

   MapEntryBuilder(Property2 property, String string, List list, MapEntryBuilder builder) {
      this(property, string, list);
   }
}
