/*
 * Turns a block state into a ResourceId from the block's registry key and its serialized
 * properties.
 */
package net;

public class EntryFactory extends KeyedMapBuilder
{
  @Override
  protected ResourceId createEntry(BlockState state)
  {
    return new ResourceId((ResourceKey2)WorldBlock.REGISTRY.getKey(state.getBlock()), serialize(state.getProperties()));
  }
}
