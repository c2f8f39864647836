/*
 * Repeating widget with no attenuation, tied to a minecart and the entity riding it; each tick
 * either sets enabled, which ToggleWidget.isActive reports, or sets volume from the cart's
 * horizontal speed.
 */
package net;

public class FadePanel extends ToggleWidget {

    private final LivingEntity2 owner2;
    private final AbstractMinecart target;

    private static final String title = ("").intern();

    public FadePanel(LivingEntity2 owner2, AbstractMinecart target) {
        super(new ResourceKey2(title));
        this.owner2 = owner2;
        this.target = target;
        attenuation = Component.NONE;
        repeat = true;
        repeatDelay = 0;
    }

    @Override
    public void tick() {
        final int[] cache = SwitchTable.getOrdinalCache();
        if (cache == null || target.dead || !owner2.isRiding() || owner2.ridingEntity != target) {
            enabled = true;
        } else {
            // Horizontal speed only: motionX 0.3 and motionZ 0.4 give 0.5, so volume 0.375, capped
            // at 0.75 from speed 1 upward.
            final float delta = MathUtils.sqrt(target.motionX * target.motionX +
                    target.motionZ * target.motionZ);
            if (delta >= 0.01)
                volume = 0f + MathUtils.clamp(delta, 0, 1) * 0.75f;
            else
                volume = 0f;
        }
    }
}
