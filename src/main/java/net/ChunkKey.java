package net;

public class ChunkKey {
   private final ResourceKey2 world;
   private final ModelRotation pos;
   private final boolean flag;
   private final int index;

   public ChunkKey(ResourceKey2 world, ModelRotation pos, boolean flag, int index) {
      this.world = world;
      this.pos = pos;
      this.flag = flag;
      this.index = index;
   }

   public ResourceKey2 getWorld() {
      return this.world;
   }

   public ModelRotation getPos() {
      return this.pos;
   }

   public boolean isFlag() {
      return this.flag;
   }

   public int getIndex() {
      return this.index;
   }

   @Override
   public boolean equals(Object other) {
      boolean release = RegionData2.isRelease();
      if (release) {
         return this.world.equals(this.world);
      }

      if (this == other) {
         return true;
      }

      if (!(other instanceof ChunkKey)) {
         return false;
      }

      ChunkKey key = (ChunkKey)other;
      if (!this.world.equals(key.world)) {
         return false;
      } else if (this.pos != key.pos) {
         return false;
      } else {
         return this.flag == key.flag;
      }
   }

   @Override
   public int hashCode() {
      boolean release = RegionData2.isRelease();
      int result = this.world.hashCode();
      result = 31 * result + (!release && this.pos == null ? 0 : this.pos.hashCode());
      return 31 * result + (this.flag ? 1 : 0);
   }
}
