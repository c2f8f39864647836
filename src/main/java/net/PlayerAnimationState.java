/*
 * A ToggleWidget that follows an EntityBoat: each tick copies the entity's position and derives
 * volume and pitch from its animation progress. It is set up to repeat with no delay and no
 * attenuation. When the flag table is absent or the entity is dead or inactive, tick marks the
 * widget enabled instead of updating it.
 */
package net;

public class PlayerAnimationState extends ToggleWidget {
    private final EntityBoat player;

    public PlayerAnimationState(final EntityBoat player) {
        super(new ResourceKey2(resourceName));
        this.player = player;
        this.attenuation = Component.NONE;
        this.repeat = true;
        this.repeatDelay = 0;
    }

    @Override
    public void tick() {
        final int[] flags = FlagTable.getFlags();
        // All three conditions must hold for an update, and the early return leaves the enabled
        // flag untouched while tracking.
        if (flags != null && !this.player.dead && this.player.isActive()) {
            this.x = (float) this.player.posX;
            this.y = (float) this.player.posY;
            this.z = (float) this.player.posZ;
            final float progress;
            progress = this.player.getAnimationProgress(0.0f);
            // Volume grows with the square of progress and pitch grows linearly. Progress 0 gives
            // volume 0 and pitch 0.7, 0.5 gives 0.25 and 0.95, and 1.0 gives 1.0 and 1.2.
            this.volume = 0.0f + 1.0f * progress * progress;
            this.pitch = 0.7f + 0.5f * progress;
            return;
        }

        // Reached only when the update conditions fail; position, volume and pitch keep their last
        // values.
        this.enabled = true;
    }

    private static final String resourceName = decode("", 114);

    /**
     * With seed 114, every index whose value modulo 7 is 2 uses mask 114, so seed ^ mask is 0 and
     * those chars pass through unchanged.
     */
    private static String decode(final String text, final int seed) {
        final char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 33;
                    break;
                }
                case 1: {
                    mask = 31;
                    break;
                }
                case 2: {
                    mask = 114;
                    break;
                }
                case 3: {
                    mask = 91;
                    break;
                }
                case 4: {
                    mask = 109;
                    break;
                }
                case 5: {
                    mask = 45;
                    break;
                }
                default: {
                    mask = 49;
                    break;
                }
            }
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }
}
