/*
 * Moves a living entity toward the nearest door entry of its closest village, skipping doors it
 * reached recently. shouldExecute picks the entry and computes a path; startExecuting hands that
 * path to the navigator. continueExecuting keeps the goal running until the path ends or the
 * entity is close enough, and resetTask records the entry so later selections avoid it. The
 * target, best entry and history list are shared across these calls, so a path must be computed
 * before it is started or checked.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class TrackingGoal extends Goal {
    private EntityLiving owner;
    private double range;
    private SourceList target;
    private PlacementTracker bestEntry;
    private boolean active;
    /**
     * History of recently reached door entries, oldest first; trimHistory drops one entry per
     * shouldExecute once the list exceeds 15.
     */
    private List recentTargets = Lists.newArrayList();
    private static final String errorMessage;

    /**
     * The fields are set before the check, but the exception prevents the goal from being built
     * with a navigator other than PathFollower, which shouldExecute casts to.
     */
    public TrackingGoal(final EntityLiving owner, final double range, final boolean active) {
        this.owner = owner;
        this.range = range;
        this.active = active;
        this.setMutexBits(1);
        if (!(owner.getNavigator() instanceof PathFollower)) {
            throw new IllegalArgumentException(TrackingGoal.errorMessage);
        }
    }

    @Override
    public boolean shouldExecute() {
        this.trimHistory();
        // With the flag set, the goal never starts during daytime.
        if (this.active && this.owner.world.isDaytime()) {
            return false;
        }
        final Village village = this.owner.world.getVillageCollection().findNearest(new BlockPos(this.owner), 0);
        if (village == null) {
            return false;
        }
        this.bestEntry = this.selectBestTarget(village);
        if (this.bestEntry == null) {
            return false;
        }
        final PathFollower pathFollower = (PathFollower)this.owner.getNavigator();
        // The current flag is saved before door-opening is switched off for the path computation,
        // then set back to the saved value afterwards.
        final boolean b = pathFollower.getCanBreakBlocks();
        pathFollower.setCanOpenDoors(false);
        this.target = pathFollower.computePath(this.bestEntry.getOrigin());
        pathFollower.setCanOpenDoors(b);
        if (this.target != null) {
            return true;
        }
        // Fallback when no direct path exists: picks a random reachable position biased toward the
        // door's origin, then paths there under the same door-opening restriction.
        final Vec3 findFromOrigin = RandomPositionFinder.findFromOrigin(this.owner, 10, 7, new Vec3(this.bestEntry.getOrigin().getX(), this.bestEntry.getOrigin().getY(), this.bestEntry.getOrigin().getZ()));
        if (findFromOrigin == null) {
            return false;
        }
        pathFollower.setCanOpenDoors(false);
        this.target = this.owner.getNavigator().findPathTo(findFromOrigin.x, findFromOrigin.y, findFromOrigin.z);
        pathFollower.setCanOpenDoors(b);
        return this.target != null;
    }

    @Override
    public boolean continueExecuting() {
        if (this.owner.getNavigator().isPathDone()) {
            return false;
        }
        // Stop radius is the entity width plus 4; for width 0.6 that gives n = 4.6, so the goal
        // keeps running while the squared distance exceeds 21.16.
        final float n = (float)(this.owner.width + 4.0f);
        return this.owner.getDistanceSq(this.bestEntry.getOrigin()) > n * n;
    }

    @Override
    public void startExecuting() {
        this.owner.getNavigator().setPath(this.target, this.range);
    }

    @Override
    public void resetTask() {
        // The entry is remembered only if the path finished or the entity got within 4 blocks
        // (squared distance 16), so an interrupted trip can target the same door again.
        if (this.owner.getNavigator().isPathDone() || this.owner.getDistanceSq(this.bestEntry.getOrigin()) < 16.0) {
            this.recentTargets.add(this.bestEntry);
        }
    }

    /**
     * Linear scan for the door with the smallest distance from the entity's floored position.
     * Because the comparison is strict, the first of several equally close doors wins. Returns
     * null when there are no doors or every closer door is in the history.
     */
    private PlacementTracker selectBestTarget(final Village village) {
        PlacementTracker placementTracker = null;
        int n = Integer.MAX_VALUE;
        for (final Object door : village.getDoors()) {
            final PlacementTracker placementTracker2 = (PlacementTracker) door;
            final int projectX = placementTracker2.distanceTo(MathHelper.floor(this.owner.posX), MathHelper.floor(this.owner.posY), MathHelper.floor(this.owner.posZ));
            if (projectX < n) {
                if (this.isRecentlyTargeted(placementTracker2)) {
                    continue;
                }
                placementTracker = placementTracker2;
                n = projectX;
            }
        }
        return placementTracker;
    }

    private boolean isRecentlyTargeted(final PlacementTracker placementTracker) {
        for (final Object recent : this.recentTargets) {
            final PlacementTracker placementTracker2 = (PlacementTracker) recent;
            // Entries match by origin position, not by object identity, so a recreated entry at
            // the same spot still counts as recent.
            if (placementTracker.getOrigin().equals(placementTracker2.getOrigin())) {
                return true;
            }
        }
        return false;
    }

    private void trimHistory() {
        // Removes only one entry per call, so the history can briefly reach 16 entries after
        // resetTask adds one.
        if (this.recentTargets.size() > 15) {
            this.recentTargets.remove(0);
        }
    }

    // Decodes the obfuscated error message.
    static {
        final char[] chars = "".toCharArray();
        final int key = 9;
        // Each character is XORed with key 9 combined with a mask that cycles over seven values by
        // position, and the result is interned.
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            switch (i % 7) {
                case 0: {
                    mask = 38;
                    break;
                }
                case 1: {
                    mask = 16;
                    break;
                }
                case 2: {
                    mask = 76;
                    break;
                }
                case 3: {
                    mask = 85;
                    break;
                }
                case 4: {
                    mask = 106;
                    break;
                }
                case 5: {
                    mask = 118;
                    break;
                }
                default: {
                    mask = 6;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        errorMessage = new String(chars).intern();
    }
}
