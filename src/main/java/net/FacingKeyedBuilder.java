/*
 * Builds a stem block's resource id from its registry name and serialized properties; when
 * BufferBuilder.getStrings is non-null, the age property is dropped unless the stem faces up.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

class FacingKeyedBuilder extends KeyedMapBuilder {
   final GenHelper helper;

   FacingKeyedBuilder(GenHelper helper) {
      super();
      this.helper = helper;
   }

   @Override
   protected ResourceId createEntry(BlockState state) {
      String[] flags = BufferBuilder.getStrings();
      // Removal works on a copy, so the state's own property map is untouched.
      Map properties = Maps.newLinkedHashMap(state.getProperties());
      Comparable facing = state.getValue(StemBlock.FACING);
      if (flags != null && facing != Direction2.UP) {
         properties.remove(StemBlock.AGE);
      }

      return new ResourceId((ResourceKey2) WorldBlock.REGISTRY.getValue(state.getBlock()), serialize(properties));
   }
}
