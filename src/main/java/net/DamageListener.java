/*
 * Callback that receives a living entity together with a float damage amount.
 */
package net;

public interface DamageListener
{
    void onDamage(LivingEntity entity, float amount);
}
