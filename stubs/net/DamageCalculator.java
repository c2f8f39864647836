// Stand-in for the host game engine's damage/knockback calculator (not rebuilt here).
package net;

public class DamageCalculator {

    private int count;
    private ResourceKey2 resourceKey2;
    private int count2;
    private int count3;

    public DamageCalculator(int count, ResourceKey2 resourceKey2, int count2, int count3) {
        this.count = count;
        this.resourceKey2 = resourceKey2;
        this.count2 = count2;
        this.count3 = count3;
    }

    public static double scaleKnockback(Entity2 arg0, double arg1) {
        return 0.0D;
    }
}
