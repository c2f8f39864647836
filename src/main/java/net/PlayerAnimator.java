/*
 * Turns the held movement keys of a GameOptions into forward and strafe amounts on each reset,
 * then takes jump and sneak from the current InputSource.
 */
package net;

public class PlayerAnimator extends MovementInput {
   private final GameOptions player;

   public PlayerAnimator(GameOptions animator) {
      this.player = animator;
   }

   @Override
   public void reset() {
      String[] keys = ControlKeys.get();
      this.moveForward = 0.0F;
      this.moveStrafe = 0.0F;
      // With a non-null key list, left adds one to strafe and right subtracts one, and forward
      // adds one to forward and back subtracts one, so opposite keys cancel to zero.
      boolean pressed = this.player.keyLeft.isEnabled();
      if (keys != null) {
         if (pressed) {
            ++this.moveStrafe;
         }

         pressed = this.player.keyRight.isEnabled();
      }

      if (keys != null) {
         if (pressed) {
            --this.moveStrafe;
         }

         pressed = this.player.keyForward.isEnabled();
      }

      if (keys != null) {
         if (pressed) {
            ++this.moveForward;
         }

         pressed = this.player.keyBack.isEnabled();
      }

      if (pressed) {
         --this.moveForward;
      }

      MoveInputData data = new MoveInputData();
      InputSource.current.apply(data);
      this.jump = data.isJumping();
      this.sneak = data.isSneaking();
      if (keys != null) {
         if (!this.sneak) {
            return;
         }

         // Sneaking scales movement to 30 percent, so forward plus left gives 0.3 and 0.3 instead
         // of 1 and 1.
         this.moveForward = (float)(this.moveForward * 0.3);
      }

      this.moveStrafe = (float)(this.moveStrafe * 0.3);
   }
}
