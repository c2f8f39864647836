/*
 * Elastic ease-out curve. The offset from start+change shrinks by 2^(-10t) as time moves through
 * the duration, and oscillates with the given period. At time 0 the curve returns start, and at
 * time equal to duration it returns start+change.
 */
package net;

public class SequenceB extends Tween {
   public SequenceB(float amplitude, float period) {
      super(amplitude, period);
   }

   public SequenceB() {
   }

   @Override
   public float ease(float time, float start, float change, float duration) {
      String[] keys = Animation.getLabels();
      float amplitude = this.getFirst();
      float period = this.getSecond();
      if (keys == null) {
         if (time == 0.0f) {
            return start;
         }

         // Time is scaled to the range 0 to 1 here. The sine term multiplies it by duration again
         // to get absolute time.
         time /= duration;
         if (time == 1.0f) {
            return start + change;
         }

         if (period == 0.0f) {
            // A zero period defaults to 0.3 of the duration.
            period = duration * 0.3f;
         }
      } else if (time == 0.0f) {
         period = duration * 0.3f;
      }

      float shift;
      if (keys != null) {
         shift = amplitude * Math.abs(change);
      } else if (amplitude < Math.abs(change)) {
         // With amplitude below |change|, amplitude becomes change and the shift is a quarter
         // period. At t=0 this gives change·sin(-π/2)+change+start = start.
         amplitude = change;
         shift = period / 4.0f;
      } else {
         // The asin shift sets the phase so the decaying sine starts at -change, which makes the
         // curve begin at start.
         shift = period / 6.2831855f * (float)Math.asin(change / amplitude);
      }

      return amplitude * (float)Math.pow(2.0, -10.0f * time)
            * (float)Math.sin((time * duration - shift) * 6.283185307179586 / (double)period)
         + change
         + start;
   }
}
