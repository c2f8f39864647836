/*
 * AbstractComponent that carries one Entity2 target, set at construction and returned unchanged.
 */
package net;

public class TargetHolder extends AbstractComponent {
   private final Entity2 target;

   public TargetHolder(Entity2 target) {
      this.target = target;
   }

   public Entity2 getTarget() {
      return this.target;
   }
}
