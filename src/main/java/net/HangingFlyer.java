/*
 * A small flying mob that spends its time either hanging from the underside of a solid block or
 * wandering through the air. Bit 0 of data-watcher slot 16 holds that hanging state, and isHanging
 * and setHanging read and change it. Hanging freezes motion in updateMovement, while flying steers
 * toward roostTarget in updateRoostAI. Being hurt, losing the block above, or a player coming near
 * makes it take off. Sound and NBT key names come from lookupStrings, which the static initializer
 * fills.
 */
package net;

import java.util.Calendar;

public class HangingFlyer
        extends AbstractMob {
    /**
     * Block the mob flies toward while not hanging. It is null until first chosen, and it is
     * cleared once it stops being air or drops below y 1.
     */
    private BlockPos roostTarget;
    /**
     * Holds five interned strings built by the static initializer. Indices 0, 1 and 3 are the
     * sound names and indices 2 and 4 are the NBT keys.
     */
    private static final String[] lookupStrings;

    public HangingFlyer(final World worldIn) {
        super(worldIn);
        this.setSize(0.5F, 0.9F);
        // setHanging reads slot 16 first, so it depends on initDataWatcher having already
        // registered that slot.
        this.setHanging(true);
    }

    @Override
    protected void initDataWatcher() {
        super.initDataWatcher();
        // Slot 16 holds the flag bits; bit 0 marks the hanging state.
        this.dataWatcher.set(16, new Byte((byte) 0));
    }

    @Override
    protected float getMoveSpeed() {
        return 0.1f;
    }

    @Override
    protected float getMovementScale() {
        return super.getMovementScale() * 0.95f;
    }

    @Override
    protected String getAmbientSound() {
        // While hanging, three rolls in four return null, so it plays an ambient sound only on a
        // roll of 0. In flight it always does.
        if (this.isHanging() && this.random.nextInt(4) != 0) {
            return null;
        }
        return HangingFlyer.lookupStrings[3];
    }

    @Override
    protected String getHurtSound() {
        return HangingFlyer.lookupStrings[1];
    }

    @Override
    protected String getDeathSound() {
        return HangingFlyer.lookupStrings[0];
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void onCollision(final Entity2 entityIn) {
    }

    @Override
    protected void clearFallState() {
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(Attributes.maxHealth).setTotalWeight(6.0);
    }

    public boolean isHanging() {
        // Only bit 0 counts, so other bits in the same byte do not affect the result.
        return (this.dataWatcher.getByte(16) & 0x1) != 0x0;
    }

    public void setHanging(final boolean hanging) {
        final byte flags = this.dataWatcher.getByte(16);
        if (hanging) {
            this.dataWatcher.update(16, Byte.valueOf((byte) (flags | 0x1)));
        } else {
            // Masking with ...FE clears just bit 0 and keeps the other flags, so 0x03 becomes
            // 0x02.
            this.dataWatcher.update(16, Byte.valueOf((byte) (flags & 0xFFFFFFFE)));
        }
    }

    @Override
    public void updateMovement() {
        super.updateMovement();
        if (this.isHanging()) {
            this.motionX = 0.0;
            this.motionZ = 0.0;
            this.motionY = 0.0;
            // Pins the top of the box to the next whole block boundary. With posY 10.3 and height
            // 0.9 this gives 10 + 1 - 0.9 = 10.1, so the top sits at 11.0.
            this.posY = MathUtils.floor(this.posY) + 1.0 - height;
        } else {
            // Damps vertical speed in flight so the upward pushes from updateRoostAI fade out over
            // a few ticks.
            this.motionY *= 0.6000000238418579;
        }
    }

    @Override
    protected void updateRoostAI() {
        super.updateRoostAI();
        final BlockPos pos = new BlockPos(this);
        final BlockPos above = pos.up();
        if (this.isHanging()) {
            // The block above must still be a normal cube to hang from. If it is not, the mob
            // drops, plays event 1015, and does no further hanging logic this tick.
            if (!this.world.getBlockState(above).getBlock().isNormalCube()) {
                this.setHanging(false);
                // 1015: take-off event
                this.world.playEvent(null, 1015, pos, 0);
                return;
            }
            if (this.random.nextInt(200) == 0) {
                this.rotationYawHead = this.random.nextInt(360);
            }
            // Any player within 4 blocks wakes it, with the same event as losing its perch.
            if (this.world.findClosestPlayer(this, 4.0) != null) {
                this.setHanging(false);
                this.world.playEvent(null, 1015, pos, 0);
            }
            return;
        }
        // A target that is now solid, or below y 1, cannot be flown into, so it is dropped and a
        // new one is picked just below.
        if (this.roostTarget != null && (!this.world.isAirBlock(this.roostTarget) || this.roostTarget.getY() < 1)) {
            this.roostTarget = null;
        }
        // A target is re-picked when there is none, on a 1-in-30 roll, or once within squared
        // distance 4, which means closer than 2 blocks.
        if (this.roostTarget == null || this.random.nextInt(30) == 0 || this.roostTarget.distanceSq((double) (int) this.posX, (double) (int) this.posY, (double) (int) this.posZ) < 4.0) {
            // The offsets run from -6 to 6 on x and z, because nextInt(7) - nextInt(7) spans that
            // range. On y they run from -2 to 3.
            this.roostTarget = new BlockPos((int) this.posX + this.random.nextInt(7) - this.random.nextInt(7), (int) this.posY + this.random.nextInt(6) - 2, (int) this.posZ + this.random.nextInt(7) - this.random.nextInt(7));
        }
        final double deltaY = this.roostTarget.getY() + 0.1 - this.posY;
        final double deltaX = this.roostTarget.getX() + 0.5 - this.posX;
        final double deltaZ = this.roostTarget.getZ() + 0.5 - this.posZ;
        // Each axis moves 10% of the way toward a fixed speed in the direction of the target.
        // Starting from motionX 0 with the target east, one tick gives 0.05.
        this.motionX += (Math.signum(deltaX) * 0.5 - this.motionX) * 0.10000000149011612;
        this.motionY += (Math.signum(deltaY) * 0.699999988079071 - this.motionY) * 0.10000000149011612;
        this.motionZ += (Math.signum(deltaZ) * 0.5 - this.motionZ) * 0.10000000149011612;
        // atan2 of the horizontal motion gives a heading in degrees, and 90 is subtracted to line
        // it up with the yaw convention. wrapDegrees then picks the shorter turn.
        final float targetYaw = (float) (MathUtils.atan2(this.motionZ, this.motionX) * 180.0 / Math.PI) - 90.0f;
        final float yawChange = MathUtils.wrapDegrees(targetYaw - this.rotationYaw);
        this.moveForward = 0.5f;
        this.rotationYaw += yawChange;
        // Only a 1-in-100 roll goes on to try to hang. `above` was taken from the position at the
        // start of this tick.
        if (this.random.nextInt(100) != 0) return;
        if (this.world.getBlockState(above).getBlock().isNormalCube()) {
            this.setHanging(true);
        }
    }

    @Override
    protected boolean isSilent2() {
        return false;
    }

    @Override
    public void travel(final float strafe, final float forward) {
    }

    @Override
    protected void handleFall(final double y, final boolean onGroundIn, final WorldBlock state, final BlockPos pos) {
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean attackFrom(final DamageSource source, final float amount) {
        if (isInvulnerableTo(source)) {
            return false;
        }
        // Only the server clears the flag, and it does so before damage is applied, so being hit
        // always ends hanging.
        if (!this.world.isRemote && this.isHanging()) {
            this.setHanging(false);
        }
        return super.attackFrom(source, amount);
    }

    @Override
    public void readFromNBT(final CompoundTag tagCompound) {
        super.readFromNBT(tagCompound);
        this.dataWatcher.update(16, Byte.valueOf(tagCompound.getByte(HangingFlyer.lookupStrings[4])));
    }

    @Override
    public void writeToNBT(final CompoundTag tagCompound) {
        super.writeToNBT(tagCompound);
        tagCompound.putByte(HangingFlyer.lookupStrings[2], this.dataWatcher.getByte(16));
    }

    @Override
    public boolean canSpawnHere() {
        final BlockPos spawnPos = new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ);
        // Spawns only below sea level.
        if (spawnPos.getY() >= this.world.getSeaLevel()) {
            return false;
        }
        final int light = this.world.getLight(spawnPos);
        int maxLight = 4;
        // Inside the season the light limit rises to 7. Outside it, half of all attempts are
        // refused before light is checked.
        if (this.isHalloweenSeason(this.world.getCurrentDate())) {
            maxLight = 7;
        } else if (this.random.nextBoolean()) {
            return false;
        }
        // Light must not be above a roll from 0 to maxLight-1. With maxLight 4, light 2 passes
        // only on a roll of 2 or 3.
        if (light > this.random.nextInt(maxLight)) {
            return false;
        }
        return super.canSpawnHere();
    }

    private boolean isHalloweenSeason(final Calendar calendar) {
        // Calendar field 2 is MONTH, which counts from 0, and field 5 is DAY_OF_MONTH. Together
        // the checks cover October 20 through November 3.
        if (calendar.get(2) + 1 == 10 && calendar.get(5) >= 20) {
            return true;
        }
        return calendar.get(2) + 1 == 11 && calendar.get(5) <= 3;
    }

    @Override
    public float getEyeHeight() {
        return height / 2.0f;
    }

    static {
        // Decodes the string table: length-prefixed segments, XOR-masked per position.
        final String[] strings = new String[5];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char segmentLength = '\r';
        int index = -1;
        int mask = 127;
        boolean lastPart = false;
        // Each pass takes the next segment, XORs it, stores it, then reads the following segment
        // length from the char after it. When one input is used up, the loop switches once to a
        // second input with its own mask, then stops.
        while (true) {
            index++;
            final char[] chars = encoded.substring(index, index + segmentLength).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                final int key;
                switch (position % 7) {
                    case 0:
                        key = 17;
                        break;
                    case 1:
                        key = 76;
                        break;
                    case 2:
                        key = 51;
                        break;
                    case 3:
                        key = 12;
                        break;
                    case 4:
                        key = 4;
                        break;
                    case 5:
                        key = 100;
                        break;
                    default:
                        key = 78;
                        break;
                }
                // The key cycles every seven positions and is combined with the mask of the
                // current pass.
                chars[position] = (char) (chars[position] ^ (mask ^ key));
            }
            strings[count++] = new String(chars).intern();
            if ((index += segmentLength) < encodedLength) {
                segmentLength = encoded.charAt(index);
                continue;
            }
            if (lastPart) {
                break;
            }
            encoded = "";
            encodedLength = "".length();
            segmentLength = '\f';
            index = -1;
            mask = 46;
            lastPart = true;
        }
        lookupStrings = strings;
    }
}
