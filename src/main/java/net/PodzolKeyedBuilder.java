/*
 * Builds a dirt block's resource id named after its variant, removing the variant from a copy of
 * the properties before serializing the rest; when BufferBuilder.getStrings is non-null,
 * non-podzol variants also lose the snowy property.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

class PodzolKeyedBuilder extends KeyedMapBuilder {
   final GenHelper helper;

   PodzolKeyedBuilder(GenHelper helper) {
      super();
      this.helper = helper;
   }

   @Override
   protected ResourceId createEntry(BlockState state) {
      Map properties = Maps.newLinkedHashMap(state.getProperties());
      String[] flags = BufferBuilder.getStrings();
      String name = DirtBlock.VARIANT.getName((Material2) properties.remove(DirtBlock.VARIANT));
      Material2 podzol = Material2.PODZOL;
      if (flags != null && podzol != state.getValue(DirtBlock.VARIANT)) {
         properties.remove(DirtBlock.SNOWY);
      }

      return new ResourceId(name, serialize(properties));
   }
}
