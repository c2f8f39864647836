/*
 * Provides a World and a damage call on an EntityHolder that returns a boolean.
 */
package net;

public interface Gate {
   World getWorld();

   boolean attackPart(EntityHolder holder, DamageSource style, float amount);
}
