/*
 * Back-in easing: the value first pulls back below start, then accelerates to reach start plus
 * change at the full duration.
 */
package net;

public class BackEaseIn extends BackEasing {
   public BackEaseIn() {
   }

   public BackEaseIn(float overshoot) {
      super(overshoot);
   }

   @Override
   public float ease(float time, float start, float change, float duration) {
      float overshoot = this.getOvershoot();
      time /= duration;
      // With overshoot 1, the bracket is negative for the first half of the duration, so the
      // result dips below start there.
      return change * time * time * ((1.0F + overshoot) * time - overshoot) + start;
   }
}
