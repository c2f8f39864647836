// Stand-in for one of the host game engine's status effects (not rebuilt here).
package net;

public class AbsorptionEffect extends StatusEffect {
    public AbsorptionEffect(final int id, final ResourceKey2 key, final boolean harmful, final int color) {
        super(id, key, harmful, color);
    }
}
