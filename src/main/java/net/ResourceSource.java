/*
 * Contract for something that can add itself to a LivingEntity2, build a CompoundTag view for one,
 * and report a list of names.
 */
package net;

public interface ResourceSource
{
    void addTo(LivingEntity2 entity);

    CompoundTag createView(LivingEntity2 entity);

    String[] getNames();
}
