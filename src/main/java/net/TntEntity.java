/*
 * Non-pushable 2x2 entity that publishes its fuse in data watcher slot 8 on each tick. In an
 * EndDimension world, each tick also turns the block at its floored position into Blocks2.liquid.
 * On the server, any damage not flagged by causesExplosion removes it and sets off a size-6
 * explosion at its position.
 */
package net;

public class TntEntity extends Entity2 {

   public int fuse;
   public int randomOffset;

      public TntEntity(World  world) {
         super(world);
         persistent = true;
         setSize(2.0F, 2.0F);
         this.fuse = 5;
         // Starts in 0..99999 and rises by one on every tick.
         this.randomOffset = this.random.nextInt(100000);
      }

      public TntEntity(World world, double x, double y, double z) {
         this(world);
         setPosition(x, y, z);
      }

      @Override
      protected boolean canBePushed() {
        return false;
     }

      @Override
      protected void writeFuseData() {
         this.dataWatcher.set(8, Integer.valueOf(this.fuse));
      }

      @Override
      public void tick() {
         this.prevPosX = this.posX;
         this.prevPosY = this.posY;
         this.prevPosZ = this.posZ;
         ++this.randomOffset;
         this.dataWatcher.update(8, Integer.valueOf(this.fuse));
         int x = MathHelper.floor(this.posX);
         int y = MathHelper.floor(this.posY);
         int z = MathHelper.floor(this.posZ);
         if(this.world.provider instanceof EndDimension) {
           // Writes only when the block is not already liquid, so an existing liquid block is left
           // untouched.
           if (this.world.getBlockState(new BlockPos(x, y, z)).getBlock() != Blocks2.liquid) {
              this.world.setBlockState(new BlockPos(x, y, z), Blocks2.liquid.getDefaultState());
           }
        }
      }

      @Override
      protected void readFromNbt(CompoundTag tag) {

      }

      @Override
      protected void writeToNbt(CompoundTag tag) {

      }

      @Override
      public boolean isAttackable() {
         return true;
      }

      @Override
      public boolean attackEntityFrom(DamageSource par1DamageSource, float intensity) {
         // Damage for which causesExplosion is true is refused, so it neither removes nor
         // detonates this entity.
         if(causesExplosion(par1DamageSource)) {
           return false;
         } else if(this.invulnerable) {
           return true;
         } else if(this.world.isRemote) {
           return true;
         } else {
           this.fuse = 0;
           if(this.fuse > 0) {
             return true;
           }
           this.setDead();
           if(this.world.isRemote) {
             return true;
           }
           // No exploding entity is passed; strength 6 with the final flag true, centred on this
           // entity.
           this.world.createExplosion(null, this.posX, this.posY, this.posZ, 6.0F, true);
           return true;
         }
       }

}
