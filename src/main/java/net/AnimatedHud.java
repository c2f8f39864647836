/*
 * Sets a repeating widget's position and volume from a tracked minecart on each tick. While the
 * cached ordinal table is present, it copies the minecart's coordinates into x, y and z unless the
 * minecart is dead, then scales volume by horizontal speed while a progress value ramps up. A slow
 * or stopped cart zeroes both values.
 */
package net;

public class AnimatedHud extends ToggleWidget {

    private final AbstractMinecart settings;
    private float progress = 0f;

    private static final String stringKey = "";

    public AnimatedHud(AbstractMinecart settings) {
        super(new ResourceKey2(stringKey));
        this.settings = settings;
        this.repeat = true;
        this.repeatDelay = 0;
    }

    @Override
    public void tick() {
        int[] ordinalCache = ResourceLoader.getOrdinalCache();
        if (ordinalCache != null) {
            // A dead entity sets enabled and returns before the position copy, so x, y and z keep
            // their last values.
            if (settings.isDead) {
                this.enabled = true;
                if (ordinalCache != null) return;
            }

            x = (float) settings.posX;
            y = (float) settings.posY;
            z = (float) settings.posZ;
        }

        // horizontal speed of the tracked entity
        float speed = MathUtils.sqrt((settings.motionX * settings.motionX) + (settings.motionZ * settings.motionZ));
        if (ordinalCache != null) {
            if (speed >= 0.01) {
                // Progress climbs 0.0025 per moving tick and reaches 1 after 400 ticks. Volume is
                // speed capped at 0.5, times 0.7: a speed of 0.3 gives 0.21, and the maximum is
                // 0.35.
                this.progress = MathUtils.clamp(this.progress + (5.0f / 2000f), 0, 1);
                this.volume = 0.0f + MathUtils.clamp(speed, 0, 0.5f) * 0.7f;
                if (ordinalCache != null) return;
            }
            // Below a speed of 0.01, progress resets to zero and volume falls through to zero.
            this.progress = 0;
        }
        this.volume = 0;
    }

}
