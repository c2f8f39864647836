package net;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Random;

public class EatGrassGoal extends Goal {
   /** Strings decoded once when the class is loaded. */
   private static final String[] strings;

   static {
      String data = "";
      String[] decoded = new String[2];
      int count = 0;
      int chunkLength = '\u000b';
      int index = -1;
      while (true) {
         index++;
         char[] chars = data.substring(index, index + chunkLength).toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
               case 0:
                  mask = 5;
                  break;
               case 1:
                  mask = 27;
                  break;
               case 2:
                  mask = 99;
                  break;
               case 3:
                  mask = 101;
                  break;
               case 4:
                  mask = 116;
                  break;
               case 5:
                  mask = 103;
                  break;
               default:
                  mask = 84;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (5 ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         index += chunkLength;
         if (index >= data.length()) {
            break;
         }
         chunkLength = data.charAt(index);
      }
      strings = decoded;
   }

   /** Matches the grass block state that this goal eats. */
   private static final Predicate grassPredicate = StatePredicateBuilder.forState(Blocks2.TALL_GRASS).where(TallGrassBlock.TYPE, Predicates.equalTo(Blocks3.GRASS));
   /** The mob whose AI is being updated by this goal */
   private EntityCreature mob;
   private World level;
   /** Number of ticks remaining before this AI's mob will eat grass. */
   int eatTimer;

   public EatGrassGoal(EntityCreature mob) {
      this.mob = mob;
      this.level = mob.world;
      this.setMutexBits(7);
   }

   /**
    * Returns whether the Goal should begin execution.
    */
   @Override
   public boolean shouldExecute() {
      boolean flag = Goal.isPrimaryMode();
      Random random;
      int chance;
      try { random = this.mob.getRNG(); chance = this.mob.isChild() ? 1 : 0; if (flag) chance = (chance != 0 ? 50 : 1000); }
      catch (WrappedReportException e) { throw passThrough(e); }
      try {
         int roll = random.nextInt(chance);
         if (!flag) return (roll & 1) != 0;
         if (roll != 0) return false;
      }
      catch (WrappedReportException e) { throw passThrough(e); }
      BlockPos blockpos = new BlockPos(this.mob.posX, this.mob.posY, this.mob.posZ);
      boolean found;
      try { found = grassPredicate.apply(this.level.getBlockState(blockpos)); if (!flag) return found;
         found = found ? true : this.level.getBlockState(blockpos.down()).getBlock() == Blocks2.GRASS_BLOCK;
      }
      catch (WrappedReportException e) { throw passThrough(e); }
      return found;
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   @Override
   public void startExecuting() {
      this.eatTimer = 40;
      this.level.setEntityState(this.mob, (byte)10);
      this.mob.getNavigator().clearPath();
   }

   /**
    * Resets the task
    */
   @Override
   public void resetTask() {
      this.eatTimer = 0;
   }

   /**
    * Returns whether an in-progress goal should continue executing
    */
   @Override
   public boolean continueExecuting() {
      boolean flag = Goal.isSecondaryMode();
      try {
         if (flag) return (this.eatTimer & 1) != 0;
         if (this.eatTimer <= 0) return false;
      }
      catch (WrappedReportException e) { throw passThrough(e); }
      return true;
   }

   /**
    * Return the current eat timer value
    */
   public int getEatTimer() {
      return this.eatTimer;
   }

   /**
    * Updates the task
    */
   @Override
   public void updateTask() {
      boolean flag = Goal.isPrimaryMode();
      this.eatTimer = Math.max(0, this.eatTimer - 1);
      if (this.eatTimer == 4) {
         BlockPos blockpos = new BlockPos(this.mob.posX, this.mob.posY, this.mob.posZ);
         boolean onGrass;
         try { onGrass = grassPredicate.apply(this.level.getBlockState(blockpos)); if (!flag)
            {
               if (onGrass) this.level.destroyBlock(blockpos, false);
            }
            else
            {
               if (onGrass && this.level.getGameRules().getBoolean(strings[0])) this.level.destroyBlock(blockpos, false);
            }
         }
         catch (WrappedReportException e) { throw passThrough(e); }
         if (onGrass || !flag) {
            this.mob.eatGrassBonus();
            if (flag) return;
         }

         blockpos = blockpos.down();
         try
         {
            if (flag && this.level.getBlockState(blockpos).getBlock() != Blocks2.GRASS_BLOCK) return;
            if (this.level.getGameRules().getBoolean(strings[1]))
            {
               this.level.playEvent(2001, blockpos, WorldBlock.getIdFromBlock(Blocks2.GRASS_BLOCK));
               this.level.setBlockState(blockpos, Blocks2.DIRT.getDefaultState(), 2);
            }
         }
         catch (WrappedReportException e) { throw passThrough(e); }
         this.mob.eatGrassBonus();
      }
   }

   /** Returns the given exception unchanged so it can be rethrown. */
   private static WrappedReportException passThrough(WrappedReportException e) {
      return e;
   }
}
