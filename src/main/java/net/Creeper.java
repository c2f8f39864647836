/*
 * An exploding monster whose fuse, swell, moves one step per update in the direction held in
 * watched slot 16 and explodes on reaching maxSwell. Slot 17 marks a powered state set by
 * lightning, which doubles the blast, and slot 18 an ignited state that forces the fuse forward.
 * Falls also advance the fuse, and fuse settings and flags round-trip through NBT under keys from
 * a string table decoded once at class load.
 */
package net;

public class Creeper extends MonsterEntity {
   /**
    * Swell from the previous update, kept so getSwellProgress can interpolate between updates.
    */
   private int prevSwell;
   private int swell;
   private int maxSwell = 30;
   private int explosionRadius = 3;
   /**
    * Detonations credited to this creeper by tryAttackTarget; canDetonate needs it below 1.
    */
   private int ignitionTicks = 0;
   private static final String[] strings;

   // Decodes the string table from two encoded blocks of length-prefixed chunks
   static {
      String[] table = new String[14];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // Starting chunk length and XOR key for the first block; the second block resets both below.
      int chunkLength = 7;
      int position = -1;
      int key = 96;
      boolean secondBlock = false;
      while(true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         for(int index = 0; index < chars.length; index++) {
            int mask;
            switch(index % 7) {
               case 0:
                  mask = 76;
                  break;
               case 1:
                  mask = 38;
                  break;
               case 2:
                  mask = 60;
                  break;
               case 3:
                  mask = 118;
                  break;
               case 4:
                  mask = 23;
                  break;
               case 5:
                  mask = 106;
                  break;
               default:
                  mask = 71;
                  break;
            }
            // Each char is XORed with the block key combined with a mask that repeats every seven
            // positions.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         table[count++] = new String(chars).intern();
         position += chunkLength;
         if(position < dataLength) {
            // The char after each chunk gives the next chunk's length.
            chunkLength = data.charAt(position);
            continue;
         }

         // When the first block runs out the loop switches to the second once; ending the second
         // stops decoding.
         if(secondBlock) {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = 17;
         position = -1;
         key = 67;
         secondBlock = true;
      }

      strings = table;
   }

   public Creeper(World world) {
      super(world);
      this.goalSelector.addTask(1, new EntityAISwimming(this));
      this.goalSelector.addTask(2, new MeleeAttackGoal(this));
      this.goalSelector.addTask(3, new TargetNearestEntityTask(this, Ocelot.class, 6.0F, 1.0D, 1.2D));
      this.goalSelector.addTask(4, new WanderGoal2(this, 1.0D, false));
      this.goalSelector.addTask(5, new TimedRestGoal(this, 0.8D));
      this.goalSelector.addTask(6, new EntityAIWatchClosest(this, LivingEntity2.class, 8.0F));
      this.goalSelector.addTask(6, new IdleWanderGoal(this));
      this.targetSelector.addTask(1, new EntityTask(this, LivingEntity2.class, true));
      this.targetSelector.addTask(2, new FindTargetGoal(this, false, new Class[0]));
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.25D);
   }

   @Override
   public int getMaxFallHeight() {
      // Without a target the limit is 3; with one it adds the whole part of getHealthScale() minus
      // 1, e.g. 4.5 gives 3 + 3 = 6.
      return this.getTarget() == null ? 3 : 3 + (int)(this.getHealthScale() - 1.0F);
   }

   @Override
   public void fall(float distance, float damageMultiplier) {
      super.fall(distance, damageMultiplier);
      // Each unit of fall distance adds 1.5, e.g. 10 adds 15, but the cap at maxSwell - 5 (25 by
      // default) keeps a fall alone from reaching the explosion point.
      this.swell = (int)((float)this.swell + distance * 1.5F);
      if(this.swell > this.maxSwell - 5) {
         this.swell = this.maxSwell - 5;
      }

   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Slot 16 starts at -1 so an unignited fuse shrinks toward 0; slots 17 and 18 start unset.
      this.dataWatcher.set(16, Byte.valueOf((byte)-1));
      this.dataWatcher.set(17, Byte.valueOf((byte)0));
      this.dataWatcher.set(18, Byte.valueOf((byte)0));
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      if(this.dataWatcher.getByte(17) == 1) {
         compound.putBoolean(strings[9], true);
      }

      compound.putShort(strings[2], (short)this.maxSwell);
      // Cast to byte, so radii above 127 do not round-trip.
      compound.putByte(strings[8], (byte)this.explosionRadius);
      compound.putBoolean(strings[0], this.isIgnited());
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.dataWatcher.update(17, Byte.valueOf((byte)(compound.getBoolean(strings[4])?1:0)));
      if(compound.hasTagType(strings[7], 99)) {
         this.maxSwell = compound.getShort(strings[2]);
      }

      if(compound.hasTagType(strings[11], 99)) {
         this.explosionRadius = compound.getByte(strings[8]);
      }

      // A saved ignited flag re-ignites the creeper so its fuse resumes counting up after load.
      if(compound.getBoolean(strings[5])) {
         this.ignite();
      }

   }

   @Override
   public void updateDespawn() {
      if(this.isAlive()) {
         this.prevSwell = this.swell;
         // Ignition overrides the direction every update, so an ignited creeper cannot defuse.
         if(this.isIgnited()) {
            this.setSwellDirection(1);
         }

         int direction = this.getSwellDirection();
         if(direction > 0 && this.swell == 0) {
            this.playSound(strings[6], 1.0F, 0.5F);
         }

         this.swell += direction;
         if(this.swell < 0) {
            this.swell = 0;
         }

         // With the default 30 and direction 1, a fuse starting at 0 explodes on the 30th update.
         if(this.swell >= this.maxSwell) {
            this.swell = this.maxSwell;
            this.explode();
         }
      }

      super.updateDespawn();
   }

   @Override
   protected String getDeathSound() {
      return strings[1];
   }

   @Override
   protected String getStepSound() {
      return strings[12];
   }

   @Override
   public void tryAttackTarget(DamageSource source) {
      super.tryAttackTarget(source);
      // A horse as secondary source drops one item with an id drawn uniformly from firstId to
      // lastId inclusive; for ids 10 to 13, nextInt(4) yields 0 to 3.
      if(source.getSecondary() instanceof EntityHorse) {
         int firstId = Item.getId(Items.firstRecord);
         int lastId = Item.getId(Items.lastRecord);
         int recordId = firstId + this.random.nextInt(lastId - firstId + 1);
         this.dropItem(Item.getById(recordId), 1);
      } else if(source.getSecondary() instanceof Creeper && source.getSecondary() != this && ((Creeper)source.getSecondary()).isPowered() && ((Creeper)source.getSecondary()).canDetonate()) {
         ((Creeper)source.getSecondary()).incrementIgnitionTicks();
         // Crediting the other creeper makes its canDetonate false, so its later kills skip this
         // branch.
         this.dropItem(new ItemStack(Items.skull, 1, 4), 0.0F);
      }

   }

   @Override
   public boolean attackEntity(Entity2 entity) {
      return true;
   }

   public boolean isPowered() {
      return this.dataWatcher.getByte(17) == 1;
   }

   public float getSwellProgress(float partialTicks) {
      // Divides by maxSwell - 2, so progress reaches 1.0 before the fuse is full; e.g. prev 10,
      // swell 11, partialTicks 0.5 gives 10.5 / 28 = 0.375.
      return ((float)this.prevSwell + (float)(this.swell - this.prevSwell) * partialTicks) / (float)(this.maxSwell - 2);
   }

   @Override
   protected Item getLootTable() {
      return Items.gunpowder;
   }

   public int getSwellDirection() {
      return this.dataWatcher.getByte(16);
   }

   public void setSwellDirection(int direction) {
      this.dataWatcher.update(16, Byte.valueOf((byte)direction));
   }

   @Override
   public void onStruckByLightning(Creature lightning) {
      super.onStruckByLightning(lightning);
      this.dataWatcher.update(17, Byte.valueOf((byte)1));
   }

   @Override
   protected boolean interactWithFlint(LivingEntity2 player) {
      ItemStack heldStack = player.inventory.getCurrentItem();
      // Sound and arm swing run on both sides, but only the server ignites, damages the item and
      // returns true; a client falls through to super.
      if(heldStack != null && heldStack.getItem() == Items.flintAndSteel) {
         this.world.playSound(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, strings[13], 1.0F, this.random.nextFloat() * 0.4F + 0.8F);
         player.swingArm();
         if(!this.world.isRemote) {
            this.ignite();
            heldStack.damageItem(1, player);
            return true;
         }
      }

      return super.interactWithFlint(player);
   }

   private void explode() {
      if(!this.world.isRemote) {
         boolean mobGriefing = this.world.getGameRules().getBoolean(strings[10]);
         // Powered doubles the radius, so the default 3 becomes 6.
         float multiplier = this.isPowered()?2.0F:1.0F;
         this.world.createExplosion(this, this.posX, this.posY, this.posZ, (float)this.explosionRadius * multiplier, mobGriefing);
         this.setDead();
      }

   }

   public boolean isIgnited() {
      return this.dataWatcher.getByte(18) != 0;
   }

   public void ignite() {
      this.dataWatcher.update(18, Byte.valueOf((byte)1));
   }

   public boolean canDetonate() {
      // Requires no credited detonation yet and the game rule named by strings[3] to be true.
      return this.ignitionTicks < 1 && this.world.getGameRules().getBoolean(strings[3]);
   }

   public void incrementIgnitionTicks() {
      ++this.ignitionTicks;
   }
}
