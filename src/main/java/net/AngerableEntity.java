/*
 * Defines a fire-immune monster that, when hit by a living attacker, stays angry for 400-799
 * updates, moves faster while angry and keeps that attacker as its revenge target. onAttacked
 * passes the attacker to setAngerTarget, which sets angerTimer, wanderTimer and angerTargetId.
 * updateAnger counts the timer down, adds or removes the speed modifier, and finds the target
 * again by UUID if the live revenge target is gone. saveData and loadData store the timer and UUID
 * in the tag. Many methods branch on whether RandomPicker.getTable() returns null; the comments
 * below describe the null case.
 */
package net;

import java.util.UUID;

public class AngerableEntity extends MonsterEntity {
   /**
    * UUID parsed from stringTable[3] in the static block and used as the id of the speed modifier
    * below.
    */
   private static final UUID ownerUuidConstant;
   /**
    * Speed modifier of amount 0.05 and operation 0, built with setSaved(false); updateAnger adds
    * it while angry and removes it once anger ends.
    */
   private static final AttributeModifier angerTargetPredicate;
   private static final String[] stringTable;
   /**
    * Updates of anger left; a positive value means angry. setAngerTarget sets it to 400-799, and
    * updateAnger lowers it by one per call while angry.
    */
   private int angerTimer;
   /**
    * Countdown of 0-39 set on each hit; updateAnger plays a sound on the call where it reaches
    * zero.
    */
   private int wanderTimer;
   /**
    * UUID of the entity that caused the anger, kept so the player can be found again after a
    * reload or after the revenge target clears.
    */
   private UUID angerTargetId;

   public AngerableEntity(World world) {
      super(world);
      this.immuneToFire = true;
   }

   @Override
   public void readSaveData(LivingEntity target) {
      // With a null table the target first goes to the superclass; a null target then returns
      // early, so the previous angerTargetId is kept.
      int[] flags = RandomPicker.getTable();
      if (flags == null) {
         super.readSaveData(target);
         if (target == null) {
            return;
         }
      }

      this.angerTargetId = target.getUniqueId();
   }

   @Override
   protected void registerGoals() {
      this.targetSelector.addTask(1, new HurtByAggressorGoal(this));
      this.targetSelector.addTask(2, new NearestTargetGoal(this));
   }

   @Override
   protected void applyAttributes() {
      super.applyAttributes();
      // No reinforcement chance, base speed 0.23 and 5 attack damage.
      this.getAttribute(reinforcementChance).setTotalWeight(0.0D);
      this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.23000000417232513D);
      this.getAttribute(Attributes.attackDamage).setTotalWeight(5.0D);
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
   }

   @Override
   protected void updateAnger() {
      int[] flags = RandomPicker.getTable();
      PlayerDirectory speed = this.getAttribute(Attributes.movementSpeed);
      boolean angry = this.isAngry();
      if (flags == null) {
         if (angry) {
            // Only adults get the speed bonus while angry
            if (!this.isChild() && !speed.containsPlayer(angerTargetPredicate)) {
               speed.addPlayer(angerTargetPredicate);
            }

            // Because the timer only drops while angry, a timer of 400 makes isAngry false after
            // 400 calls.
            --this.angerTimer;
         } else if (speed.containsPlayer(angerTargetPredicate)) {
            speed.removePlayer(angerTargetPredicate);
         }

         // Fires only when the countdown moves from 1 to 0, so a wanderTimer of 0 plays nothing.
         // Pitch is ((a-b)*0.2+1)*1.8 with a-b in (-1,1), so it lies between 1.44 and 2.16.
         if (this.wanderTimer > 0 && --this.wanderTimer == 0) {
            this.playSound(stringTable[1], this.getSoundVolume() * 2.0F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 1.8F);
         }

         // If the revenge target was cleared while anger remains, the UUID is resolved to a player
         // and applied again, which resets attackingPlayer and sets recentlyHit from
         // getRevengeTimer.
         if (this.angerTimer > 0 && this.angerTargetId != null && this.getRevengeTarget() == null) {
            LivingEntity2 player = this.world.getPlayerByUuid(this.angerTargetId);
            this.readSaveData(player);
            this.attackingPlayer = player;
            this.recentlyHit = this.getRevengeTimer();
         }
      }

      super.updateAnger();
   }

   @Override
   public boolean isDifficultyAllowed() {
      // True for every difficulty except PEACEFUL.
      return this.world.getDifficulty() != Difficulty.PEACEFUL;
   }

   @Override
   public boolean isValidTarget() {
      int[] flags = RandomPicker.getTable();
      // Needs no overlapping entity, no block collision boxes and no liquid inside the bounding
      // box; the first failed check returns false.
      boolean result = this.world.checkNoEntityCollision(this.getBoundingBox(), this);
      if (flags != null) {
         return result;
      }

      if (!result) {
         return false;
      }

      if (!this.world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty()) {
         return false;
      }

      return !this.world.containsAnyLiquid(this.getBoundingBox());
   }

   @Override
   public void saveData(CompoundTag tag) {
      int[] flags = RandomPicker.getTable();
      super.saveData(tag);
      if (flags != null) {
         tag.putString(stringTable[9], "");
         return;
      }

      // The short cast keeps the value, since angerTimer is at most 799. A missing target is
      // written as an empty string, which loadData treats as no target.
      tag.putShort(stringTable[9], (short)this.angerTimer);
      if (this.angerTargetId != null) {
         tag.putString(stringTable[4], this.angerTargetId.toString());
      } else {
         tag.putString(stringTable[4], "");
      }

   }

   @Override
   public void loadData(CompoundTag tag) {
      super.loadData(tag);
      int[] flags = RandomPicker.getTable();
      // An empty target string returns before any player lookup and leaves angerTargetId
      // unchanged.
      this.angerTimer = tag.getShort(stringTable[7]);
      String targetId = tag.getString(stringTable[6]);
      if (flags == null) {
         if (targetId.length() <= 0) {
            return;
         }

         this.angerTargetId = UUID.fromString(targetId);
      }

      // If the stored UUID matches a player in the world, that player becomes the revenge target
      // and attackingPlayer.
      LivingEntity2 player = this.world.getPlayerByUuid(this.angerTargetId);
      this.readSaveData(player);
      if (flags == null) {
         if (player == null) {
            return;
         }

         this.attackingPlayer = player;
      }

      this.recentlyHit = this.getRevengeTimer();
   }

   @Override
   public boolean onAttacked(DamageSource source, float amount) {
      int[] flags = RandomPicker.getTable();
      Entity2 attacker;
      if (flags != null) {
         attacker = this;
      } else {
         // Damage the entity is invulnerable to neither angers it nor reaches the superclass.
         if (this.isInvulnerableTo(source)) {
            return false;
         }

         attacker = source.getSecondary();
      }

      boolean isPlayer = attacker instanceof LivingEntity2;
      if (flags != null) {
         return isPlayer;
      }

      // Only a LivingEntity2 attacker causes anger; in either case the damage still goes on to the
      // superclass.
      if (isPlayer) {
         this.setAngerTarget(attacker);
      }

      return super.onAttacked(source, amount);
   }

   private void setAngerTarget(Entity2 attacker) {
      int[] flags = RandomPicker.getTable();
      // nextInt(400) returns 0-399, so anger lasts 400-799 updates, and every hit starts the count
      // again.
      this.angerTimer = 400 + this.random.nextInt(400);
      LivingEntity target = this;
      if (flags == null) {
         this.wanderTimer = this.random.nextInt(40);
         // A non-LivingEntity attacker still sets both timers but gets no revenge target.
         if (!(attacker instanceof LivingEntity)) {
            return;
         }

         target = (LivingEntity)attacker;
      }

      this.readSaveData(target);
   }

   public boolean isAngry() {
      int[] flags = RandomPicker.getTable();
      int timer = this.angerTimer;
      if (flags != null) {
         return (timer & 1) != 0;
      }

      // With a null table, angry just means angerTimer is positive.
      return timer > 0;
   }

   @Override
   protected String getHurtSound() {
      return stringTable[8];
   }

   @Override
   protected String getAmbientSound() {
      return stringTable[0];
   }

   @Override
   protected String getDeathSound() {
      return stringTable[5];
   }

   @Override
   protected void playRandomSounds(boolean wasHit, int lootingLevel) {
      // With a null table, drops nextInt(2 + lootingLevel) rotten flesh one at a time, then draws
      // a new count and drops that many gold nuggets; lootingLevel 1 gives 0-2 of each.
      int count = this.random.nextInt(2 + lootingLevel);
      int[] flags = RandomPicker.getTable();
      int dropped = 0;
      boolean checkCount = flags == null;

      while(true) {
         if (checkCount) {
            if (dropped < count) {
               checkCount = false;
               continue;
            }

            count = this.random.nextInt(2 + lootingLevel);
            dropped = 0;
            if (flags == null) {
               for(; dropped < count; ++dropped) {
                  this.dropItem(Items.goldNugget, 1);
               }

               return;
            }
         } else {
            this.dropItem(Items.rottenFlesh, 1);
         }

         ++dropped;
         checkCount = true;
      }
   }

   @Override
   public boolean canAttackOwner(LivingEntity2 player) {
      // Returns false for every player.
      return false;
   }

   @Override
   protected void playStepSound() {
      // Drops one gold ingot each call; no sound is played.
      this.dropItem(Items.goldIngot, 1);
   }

   @Override
   protected void registerData(DifficultyCalculator difficulty) {
      // Puts a golden sword in equipment slot 0.
      this.setEquipment(0, new ItemStack(Items.goldenSword));
   }

   @Override
   public PlacementHook interact(DifficultyCalculator difficulty, PlacementHook hook) {
      super.interact(difficulty, hook);
      // Clears the villager flag after the superclass setup and returns the same hook.
      this.setVillager(false);
      return hook;
   }

   // Decodes the string table
   static {
      // Builds stringTable from chunks of blob. The first chunk's length is set directly; every
      // later chunk's length is the char just before it. The first blob is read with key 121;
      // after its last chunk a second blob is read with key 78, and after that blob's last chunk
      // the UUID and the speed modifier are built from the table.
      String[] decoded = new String[10];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char chunkLength = '\u0016';
      int position = -1;

      outer:
      while(true) {
         int key = 121;
         ++position;
         String chunk = blob.substring(position, position + chunkLength);
         int mode = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int index = 0; index < chars.length; ++index) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 102;
                  break;
               case 1:
                  mask = 70;
                  break;
               case 2:
                  mask = 52;
                  break;
               case 3:
                  mask = 67;
                  break;
               case 4:
                  mask = 98;
                  break;
               case 5:
                  mask = 30;
                  break;
               default:
                  mask = 110;
                  break;
               }

               // Each char is XORed with key ^ mask, where mask repeats every 7 indexes, so
               // indexes 0 and 7 use the same mask.
               chars[index] = (char)(chars[index] ^ (key ^ mask));
            }

            String value = (new String(chars)).intern();
            switch(mode) {
            case 0:
               decoded[count++] = value;
               if ((position += chunkLength) < blobLength) {
                  chunkLength = blob.charAt(position);
                  break;
               }

               stringTable = decoded;
               ownerUuidConstant = UUID.fromString(stringTable[3]);
               angerTargetPredicate = (new AttributeModifier(ownerUuidConstant, stringTable[2], 0.05D, 0)).setSaved(false);
               break outer;
            default:
               decoded[count++] = value;
               if ((position += chunkLength) < blobLength) {
                  chunkLength = blob.charAt(position);
                  continue outer;
               }

               blob = "";
               blobLength = "".length();
               chunkLength = '\u0012';
               position = -1;
               break;
            }

            key = 78;
            ++position;
            chunk = blob.substring(position, position + chunkLength);
            mode = 0;
         }
      }
   }

   /**
    * Static entry point in the package that runs the same private setAngerTarget that a hit
    * triggers.
    */
   static void angerTo(AngerableEntity entity, Entity2 attacker) {
      entity.setAngerTarget(attacker);
   }
}
