/*
 * Picks a random block near a creature by drawing ten offsets within the horizontal and vertical
 * radii and keeping the one with the highest path weight; it returns null if every draw is
 * rejected. The three public methods differ only in the direction vector passed to search: none,
 * delta minus the entity's position, or the position minus delta. That vector is stored in the
 * static scratch field, which every call overwrites.
 */
package net;

import java.util.Random;

public class PositionFinder {

    public static Bounds findPosition(EntityCreature entity, int radiusXZ, int radiusY) {
        return search(entity, radiusXZ, radiusY, null);
    }

    private static Bounds scratch = new Bounds(0.0D, 0.0D, 0.0D);

    public static Bounds findFromOrigin(EntityCreature entity, int radiusXZ, int radiusY, Bounds delta) {
        scratch = delta.subtract(new Bounds(entity.posX, entity.posY, entity.posZ));
        return search(entity, radiusXZ, radiusY, scratch);
    }

    public static Bounds findFromPoint(EntityCreature entity, int radiusXZ, int radiusY, Bounds delta) {
        scratch = new Bounds(entity.posX, entity.posY, entity.posZ).subtract(delta);
        return search(entity, radiusXZ, radiusY, scratch);
    }

    private static Bounds search(EntityCreature entity, int radiusXZ, int radiusY, Bounds delta) {
        Random      wr          = entity.getRandom();
        boolean     foundAny    = false;
        int         bestX       = 0;
        int         bestY       = 0;
        int         bestZ       = 0;
        // Starts far below normal weights so the first accepted candidate almost always wins.
        float       bestDist    = -99999.0F;
        float _dist;
        boolean     canReach;

        // True when the entity stands close enough to its home that candidates must stay within home range
        if (entity.hasHome()) {
            double homeDist = entity.getHomePosition().distanceSq(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ)) + 4.0D;
            double reach = entity.getMaximumHomeDistance() + radiusXZ;
            // Home limits apply only near home: with maximum home distance 16 and radiusXZ 10,
            // reach is 26, so the squared distance plus 4 must be under 676.
            canReach = homeDist < reach * reach;
        } else {
            canReach = false;
        }

        for (int i = 0; i < 10; i++) {

            // Offsets run from -radius to +radius inclusive; a negative radius makes nextInt
            // throw.
            int dx = wr.nextInt(2 * radiusXZ + 1) - radiusXZ;
            int dy = wr.nextInt(2 * radiusY  + 1) - radiusY;
            int dz = wr.nextInt(2 * radiusXZ + 1) - radiusXZ;

            // Skip candidates pointing against the requested direction
            if (delta != null) {
                double cos = dx * delta.x + dz * delta.z;
                // Dot product of the horizontal offset with the direction; zero (perpendicular)
                // passes, negative or NaN is rejected.
                if (cos < 0.0D || Double.isNaN(cos)) {
                    continue;
                }
            }

            // Bias the offset back toward the home position
            if (entity.hasHome() && radiusXZ > 1) {
                BlockPos dy2 = entity.getHomePosition();

                if (entity.posX > (double)dy2.getX()) {
                    // radiusXZ above 1 keeps the nextInt bound at least 1, and each axis is pulled
                    // toward the home coordinate.
                    dx -= wr.nextInt(radiusXZ / 2);
                } else {
                    dx += wr.nextInt(radiusXZ / 2);
                }

                if (entity.posZ > (double)dy2.getZ()) {
                    dz -= wr.nextInt(radiusXZ / 2);
                } else {
                    dz += wr.nextInt(radiusXZ / 2);
                }
            }
            dx += MathHelper.floor(entity.posX);
            dy += MathHelper.floor(entity.posY);
            dz += MathHelper.floor(entity.posZ);

            BlockPos dy2 = new BlockPos(dx, dy, dz);

            if (canReach && !entity.isWithinHomeDistance(dy2)) {
                continue;
            }

            _dist = entity.getBlockPathWeight(dy2);
            // Strict comparison, so on equal weights the earlier candidate is kept.
            if (_dist > bestDist) {
                bestDist    = _dist;
                bestX       = dx;
                bestY       = dy;
                bestZ       = dz;
                foundAny    = true;
            }
        }

        return foundAny
                ? new Bounds(bestX, bestY, bestZ)
                : null;
    }
}
