package net;

/**
 * Mob base that can breathe, can be pushed, has a maximum air of 120 and asks EntityChecks whether
 * it is visible in its world. It replaces the inherited air handling: tickAir reads the air value,
 * lets the parent tick run, then writes its own value over the result.
 */
public abstract class AbstractMobEntity extends EntityCreature implements Marker2 {
   public AbstractMobEntity(World world) {
      super(world);
   }

   @Override
   public boolean canBreathe() {
      return true;
   }

   @Override
   public boolean isPushable() {
      return true;
   }

   @Override
   public boolean canBeSeen() {
      return EntityChecks.isVisible(this.getWorld(), this);
   }

   @Override
   public int getMaxAir() {
      return 120;
   }

   @Override
   protected boolean hasWaterBreathing() {
      return true;
   }

   @Override
   protected int getAirBonus(LivingEntity2 player) {
      return 1 + EntityChecks.random.nextInt(3);
   }

   @Override
   public void tickAir() {
      // Air is read before the parent tick, so the countdown below starts from the pre-tick value
      // and drops whatever the parent wrote.
      int air = this.getAir();
      int[] markers = FlowMarkers.current();
      super.tickAir();
      // Air falls by one per tick only while FlowMarkers.current() is non-null, the mob is alive
      // and it is out of water; any other case refills air below.
      if (markers != null && this.isAlive() && !this.isInWater()) {
         air--;
         this.setAir(air);
         // Example: from 0 air, twenty ticks reach -20, which resets air to 0 and deals 2.0
         // damage, so damage repeats every 20 ticks while the condition holds.
         if (this.getAir() == -20) {
            this.setAir(0);
            this.damageEntity(DamageSource.obfuscated, 2.0F);
         }

         return;
      }

      // This refill to 300 is above the 120 reported by getMaxAir.
      this.setAir(300);
   }

   @Override
   public boolean isFireImmune() {
      return false;
   }

   private static WrappedReportException rethrow(WrappedReportException exception) {
      return exception;
   }
}
