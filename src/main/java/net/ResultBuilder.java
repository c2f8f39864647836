/*
 * Turns a block state into a ResourceId of its block's registry key plus serialized properties,
 * omitting AGE whenever FACING is not UP.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

class ResultBuilder extends KeyedMapBuilder {
    final GenHelper owner;

    ResultBuilder(GenHelper genHelper) {
        this.owner = genHelper;
    }

    @Override
    protected ResourceId createEntry(BlockState blockState) {
        // Copying keeps the state's own map untouched and preserves property order.
        Map newLinkedHashMap = Maps.newLinkedHashMap(blockState.getProperties());
        if (blockState.getValue(StemBlock.FACING) != Direction2.UP) {
            newLinkedHashMap.remove(StemBlock.AGE);
        }
        return new ResourceId((ResourceKey2) WorldBlock.REGISTRY.getKey(blockState.getBlock()), serialize(newLinkedHashMap));
    }
}
