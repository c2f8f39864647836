/*
 * Drives a melee attack for an EntityBoat. shouldExecute needs a live target, and startExecuting
 * stops navigation and turns to face it. updateTask counts ticks from -10: at tick 0 it announces
 * the attack, and once ticks reach the mob's attack interval it deals damage and drops the target.
 * resetTask clears the attack state and the target, and calls stop on the goal from
 * EntityBoat.getRestGoal. When RandomPicker.getTable() is non-null, the checks are bypassed and
 * the super behaviour decides.
 */
package net;

class CombatGoal extends Goal {
   private EntityBoat mob;
   private int ticks;

   public CombatGoal(EntityBoat entityzombie) {
      this.mob = entityzombie;
      this.setControlFlags(3);
   }

   @Override
   public boolean shouldExecute() {
      int[] is = RandomPicker.getTable();
      LivingEntity target = this.mob.getTarget();
      if (is == null && target == null) {
         return false;
      }

      return target.isAlive();
   }

   @Override
   public boolean continueExecuting() {
      int[] is = RandomPicker.getTable();
      boolean result = super.continueExecuting();
      if (is != null) {
         return result;
      }

      if (!result) {
         return false;
      }

      if (this.mob.canSeeTarget()) {
         return true;
      }

      // If the target is out of sight, the goal keeps running only while the target is more than
      // 9.0 away.
      return this.mob.distanceTo(this.mob.getTarget()) > 9.0;
   }

   @Override
   public void startExecuting() {
      // Starting at -10 gives a windup: the tick-0 branch in updateTask fires on the tenth update
      // after start.
      this.ticks = -10;
      this.mob.getNavigator().clearPath();
      this.mob.getLookControl().lookAt(this.mob.getTarget(), 90.0F, 90.0F);
      this.mob.swinging = true;
   }

   @Override
   public void resetTask() {
      EntityBoat.setAttackState(this.mob, 0);
      this.mob.setTarget(null);
      EntityBoat.getRestGoal(this.mob).stop();
   }

   @Override
   public void updateTask() {
      int[] is = RandomPicker.getTable();
      LivingEntity target = this.mob.getTarget();
      this.mob.getNavigator().clearPath();
      this.mob.getLookControl().lookAt(target, 90.0F, 90.0F);
      boolean canAttack = this.mob.canAttack(target);
      if (is != null) {
         this.mob.getAttackInterval();
         super.updateTask();
         return;
      }

      if (!canAttack) {
         this.mob.setTarget(null);
         return;
      }

      this.ticks++;
      if (this.ticks == 0) {
         // Runs once per start: it publishes the target's id as the attack state and sends status
         // byte 21 through the world.
         EntityBoat.setAttackState(this.mob, this.mob.getTarget().getId());
         this.mob.world.sendEntityStatus(this.mob, (byte)21);
      } else if (this.ticks >= this.mob.getAttackInterval()) {
         // Base damage is 1, plus 2 on HARD, plus 2 if the target is visible, so HARD and visible
         // gives 5.
         float damage = 1.0F;
         if (this.mob.world.getDifficulty() == Difficulty.HARD) {
            damage += 2.0F;
         }

         if (this.mob.canSeeTarget()) {
            damage += 2.0F;
         }

         target.hurt(DamageSource.createWithTarget(this.mob, this.mob), damage);
         // A second hit adds the rate of the mob's attackDamage attribute.
         target.hurt(
            DamageSource.create(this.mob),
            (float)this.mob.getAttribute(Attributes.attackDamage).getRate()
         );
         // Clearing the target ends the attack after this single strike.
         this.mob.setTarget(null);
      } else if (this.ticks >= 60 && this.ticks % 20 == 0) {
      }

      super.updateTask();
   }
}
