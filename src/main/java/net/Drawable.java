/*
 * Renders against a living entity from seven floats and reports readiness.
 */
package net;

public interface Drawable {
   void draw(LivingEntity entity, float f1, float f2, float f3, float f4, float f5, float f6, float f7);

   boolean isReady();
}
