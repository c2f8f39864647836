/*
 * Drives one eased animation: update() moves a raw progress value, current, between target and
 * maximum, clamps it into that range, then passes it through the chosen Easing to produce value,
 * which callers read with getValue(). Setters return the instance so configuration can be chained,
 * and the static labels array is shared by every instance and checked on each update and clamp.
 */
package net;

public class Animation {
   private float value;
   private float target;
   private float maximum;
   private float speed;
   /**
    * Raw, un-eased progress; value is recomputed from it on every update.
    */
   private float current;
   private boolean repeat;
   private Easing easing;
   private static String[] labels;

   public Animation() {
      this.easing = Easing.LINEAR;
      this.value = 0.0F;
      this.target = 0.0F;
      this.maximum = 1.0F;
      this.speed = 50.0F;
      this.repeat = false;
   }

   public void reset() {
      // Restarts progress from the lower bound without touching value until the next update.
      this.current = this.target;
   }

   public Animation update() {
      String[] strings = getLabels();
      // Repeat picks the direction: when set, current falls toward target; otherwise it rises
      // toward maximum.
      boolean flag = this.repeat;
      if (strings == null) {
         if (flag) {
            if (this.current > this.target) {
               // Step is getLevel() × 0.001 × speed; with getLevel() returning 2 and the default
               // speed 50, current drops by 0.1 per call.
               this.current -= GameConfig.getLevel() * 0.001F * this.speed;
               if (strings != null) {
                  Entity2.setStrings(new String[1]);
               }
            }
         } else if (this.current < this.maximum) {
            this.current += GameConfig.getLevel() * 0.001F * this.speed;
         }
      }

      this.current = this.clampValue(this.current, this.target, this.maximum);
      this.value = this.getEasing().ease(this.current, this.target, this.maximum, this.maximum);
      return this;
   }

   public Animation setValue(float value) {
      this.value = value;
      return this;
   }

   public Animation setTarget(float target) {
      this.target = target;
      return this;
   }

   public Animation setMaximum(float maximum) {
      this.maximum = maximum;
      return this;
   }

   public Animation setSpeed(float speed) {
      this.speed = speed;
      return this;
   }

   public Animation setRepeat(boolean repeat) {
      this.repeat = repeat;
      return this;
   }

   public Animation setEasing(Easing easing) {
      this.easing = easing;
      return this;
   }

   public float getValue() {
      return this.value;
   }

   public float getTarget() {
      return this.target;
   }

   public float getMaximum() {
      return this.maximum;
   }

   public float getSpeed() {
      return this.speed;
   }

   public boolean isRepeat() {
      return this.repeat;
   }

   public Easing getEasing() {
      return this.easing;
   }

   private float clampValue(float value, float min, float max) {
      String[] strings = getLabels();
      if (strings != null) {
         return Math.min(value, min);
      }
      // With min 0 and max 1, −0.2 becomes 0 and 1.3 becomes 1.
      return value < min ? min : Math.min(value, max);
   }

   public static void setLabels(String[] strings) {
      labels = strings;
   }

   public static String[] getLabels() {
      return labels;
   }

   static {
      if (getLabels() != null) {
         setLabels(new String[4]);
      }
   }
}
