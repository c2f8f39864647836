/*
 * Keeps a 2D float point that eases toward target coordinates over time. updatePosition measures
 * the milliseconds since the previous call and moves each axis through smoothStep. The step
 * allowed grows with the remaining distance and with movementSpeed. Because lastUpdate is set in
 * the constructor, the first update measures from construction.
 */
package net;

public class SmoothPoint {
    private float x;
    private float y;
    private long lastUpdate;
    private static int[] guard;

    static {
        if (getGuard() == null) {
            setGuard(new int[1]);
        }
    }

    public SmoothPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.lastUpdate = System.currentTimeMillis();
    }

    public void updatePosition(float x, float y, double movementSpeed) {
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - this.lastUpdate;
        int[] currentGuard = getGuard();
        this.lastUpdate = currentTime;
        double maxX = 0.0D;
        double maxY = 0.0D;
        if (currentGuard != null) {
            final double speed = 0.35F * Math.abs(x - this.x);
            if (movementSpeed != 0) {
                // This works out to 0.035 × distance × movementSpeed; a gap of 100 at speed 1
                // allows 3.5. At speed 0 maxStep stays 0, so smoothStep falls back to its 0.5
                // minimum step.
                maxX = speed / (10.0D / movementSpeed);
                maxY = (double) (0.35F * Math.abs(y - this.y)) / (10.0D / movementSpeed);
            }
            this.x = smoothStep(x, this.x, delta, maxX);
            this.y = smoothStep(y, this.y, delta, maxY);
        }
        if (currentGuard == null) {
            Entity2.setGuard(new String[3]);
        }
    }

    public float getX() {
        return this.x;
    }


    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return this.y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Moves current toward target by delta × maxStep / 16, but never less than 0.5. It never
     * passes the target, and snaps to it once within maxStep.
     */
    public static float smoothStep(float target, float current, long delta, double maxStep) {
        int[] currentGuard = getGuard();
        float difference = current - target;
        float result;
        if (currentGuard == null) {
            // Without a guard the delta is not clamped and only a non-positive delta moves the value
            if (delta < 1L) {
                result = (float) ((double) current + maxStep * delta / 16.0D / 0.5D);
            } else {
                result = target;
            }
        } else {
            // A zero or negative delta counts as 1 ms, and a pause longer than a second counts as
            // one 16 ms step, so a stall does not produce a single huge jump.
            if (delta < 1L) {
                delta = 1L;
            }

            if (delta > 1000L) {
                delta = 16L;
            }

            if ((double) difference > maxStep) {
                if ((double) delta * maxStep / 16.0D < 0.5D) {
                    current = (float) ((double) current - 0.5D);
                } else {
                    // With delta 32 and maxStep 3.5, the point moves 32 × 3.5 / 16 = 7 units this
                    // call.
                    current = (float) ((double) current - (double) delta * maxStep / 16.0D);
                }

                if (current < target) {
                    current = target;
                }
            } else if ((double) difference < -maxStep) {
                if ((double) delta * maxStep / 16.0D < 0.5D) {
                    current = (float) ((double) current + 0.5D);
                } else {
                    current = (float) ((double) current + (double) delta * maxStep / 16.0D);
                }

                if (current > target) {
                    current = target;
                }
            } else {
                // The remaining difference is within maxStep in either direction, so the point
                // lands on the target.
                current = target;
            }
            result = current;
        }

        if (Entity2.getGuard() == null) {
            setGuard(new int[5]);
        }
        return result;
    }

    public static int[] getGuard() {
        return guard;
    }

    public static void setGuard(int[] guard) {
        SmoothPoint.guard = guard;
    }
}
