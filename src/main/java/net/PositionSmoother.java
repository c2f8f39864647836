package net;

public class PositionSmoother {

    private Bounds target = null;
    private long lastUpdate = System.currentTimeMillis();

    public PositionSmoother() {
    }

    public Bounds smoothPosition(double x, double y, double z) {
        if (target == null) {
            target = new Bounds(x, y, z);
            return target;
        }

        long now = System.currentTimeMillis();
        long diff = now - lastUpdate;
        if (diff == 0) {
            return target;
        }
        lastUpdate = now;

        // Close enough on every axis: keep the current position
        if (Math.abs(x - target.x) < 0.004 && Math.abs(y - target.y) < 0.004 && Math.abs(z - target.z) < 0.004) {
            return target;
        }

        // Move towards the new position in proportion to the elapsed time (full step after one second)
        double scale = Log.clamp(diff * 0.001, 0, 1);

        double dx = x - target.x;
        double dy = y - target.y;
        double dz = z - target.z;

        target = new Bounds(
            target.x + dx * scale,
            target.y + dy * scale,
            target.z + dz * scale
        );

        return target;
    }
}
