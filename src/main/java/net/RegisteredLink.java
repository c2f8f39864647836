/*
 * An Achievement whose register first runs the superclass registration and then adds itself to
 * Registry.pendingEntries, returning itself for chaining.
 */
package net;

public class RegisteredLink extends Achievement {

   public RegisteredLink(String key, Element element, LabelFormatter fmt) {
      super(key, element, fmt);
   }

   public RegisteredLink(String key, Element element) {
      super(key, element);
   }

   @Override
   public Achievement register() {
      super.register();
      Registry.pendingEntries.add(this);
      return this;
   }
}
