/*
 * Drives a Slime's hopping movement each tick: setTarget stores a target yaw and a shortened-jump
 * flag, and setStrength stores a speed and raises the inherited update flag. tick turns the body
 * toward that yaw. When RandomPicker.getTable() returns null, tick consumes the update flag and,
 * on the ground, counts down a cooldown that starts a jump with its sound, zeroing forward and
 * strafe movement between jumps.
 */
package net;

class MotionController extends MobMoveHelper
{
    /**
     * Target yaw handed to limitAngle, with 30.0f passed as its limit.
     */
    private float lerpSpeed;
    private int cooldown;
    private Slime entity;
    /**
     * When true, each jump cooldown is cut to a third of the slime's jump delay.
     */
    private boolean onGround;
    
    public MotionController(final Slime entity) {
        super(entity);
        this.entity = entity;
    }
    
    public void setTarget(final float lerpSpeed, final boolean onGround) {
        this.lerpSpeed = lerpSpeed;
        this.onGround = onGround;
    }
    
    public void setStrength(final double speed) {
        this.speed = speed;
        this.update = true;
    }
    
    @Override
    public void tick() {
        final int[] flags = RandomPicker.getTable();
        this.mob.rotationYaw = this.limitAngle(this.mob.rotationYaw, this.lerpSpeed, 30.0f);
        this.mob.renderYawOffset = this.mob.rotationYaw;
        this.mob.rotationYawHead = this.mob.rotationYaw;
        // a non-null table bypasses the jump handling
        boolean active = this.update;
        if (flags == null) {
            if (!active) {
                this.mob.setMoveForward(0.0f);
                return;
            }
            this.update = false;
            // From here on, active means the slime stands on the ground; in the air it falls
            // through to full speed at the end.
            active = this.mob.onGround;
        }
        if (active) {
            this.mob.setMoveSpeed((float)(this.speed * this.mob.getAttribute(Attributes.movementSpeed).getRate()));
            if (flags == null) {
                // Post-decrement: the jump fires on the tick the counter is already at zero or
                // below, and the counter is then reloaded.
                if (this.cooldown-- <= 0) {
                    this.cooldown = this.entity.getJumpDelay();
                    if (this.onGround) {
                        this.cooldown /= 3;
                    }
                    this.entity.getJumpHelper().markDirty();
                    if (this.entity.makesSoundOnJump()) {
                        // Pitch is ((a - b) * 0.2 + 1) * 0.8 for two random floats in [0,1), so it
                        // lies between 0.64 and 0.96.
                        this.entity.playSound(this.entity.getJumpSound(), this.entity.getSoundVolume(), ((this.entity.getRandom().nextFloat() - this.entity.getRandom().nextFloat()) * 0.2f + 1.0f) * 0.8f);
                    }
                    return;
                }
                final Slime entity = this.entity;
                final float zero = 0.0f;
                this.entity.moveStrafing = zero;
                entity.moveForward = zero;
            }
            this.mob.setMoveSpeed(0.0f);
            if (flags == null) {
                return;
            }
        }
        this.mob.setMoveSpeed((float)(this.speed * this.mob.getAttribute(Attributes.movementSpeed).getRate()));
    }
}
