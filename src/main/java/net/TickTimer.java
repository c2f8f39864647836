/*
 * Converts elapsed real time into whole ticks plus a partial tick on each update call, scaling by
 * baseRate, timeScale and a smoothed ratio between two clocks.
 */
package net;

public class TickTimer {
    public int tickCount;
    public float partialTick;
    public float timeScale = 1.0f;
    public float tickAccumulator;
    float baseRate;
    private long lastTimeMs;
    private long lastSampleMs;
    private long accumulatedMs;
    private double smoothedSpeed = 1.0d;
    private double lastSeconds;

    public TickTimer(float baseRate) {
        this.baseRate = baseRate;
        this.lastTimeMs = Minecraft2.getSystemTime();
        this.lastSampleMs = System.nanoTime() / 1000000L;
    }

    public void update() {
        long j = Minecraft2.getSystemTime();
        long j2 = j - this.lastTimeMs;
        long j3 = System.nanoTime() / 1000000;
        double d = j3 / 1000.0d;
        // A gap over one second or a backwards jump only resets the baseline, so this call adds
        // zero time.
        if (j2 > 1000 || j2 < 0) {
            this.lastTimeMs = j;
            this.lastSeconds = d;
        } else {
            this.accumulatedMs += j2;
            if (this.accumulatedMs > 1000) {
                // Ratio of system-time to nanoTime milliseconds, blended in by 20%: speed 1.0 and
                // ratio 1.5 give 1.1.
                double d2 = (double) this.accumulatedMs / (j3 - this.lastSampleMs);
                this.smoothedSpeed += 0.20000000298023224d * (d2 - this.smoothedSpeed);
                this.lastSampleMs = j3;
                this.accumulatedMs = 0;
            }
            if (this.accumulatedMs < 0) {
                this.lastSampleMs = j3;
            }
            this.lastTimeMs = j;
        }
        double d3 = (d - this.lastSeconds) * this.smoothedSpeed;
        this.lastSeconds = d;
        double a = MathUtils.clamp(d3, 0.0d, 1.0d);
        this.tickAccumulator = (float) (this.tickAccumulator + (a * this.timeScale * this.baseRate));
        this.tickCount = (int) this.tickAccumulator;
        // The fraction carries over: baseRate 20 and 0.075 s give 1.5, so one tick now and 0.5
        // kept.
        this.tickAccumulator -= this.tickCount;
        // The remainder was already removed, so ticks above ten are dropped, not deferred.
        if (this.tickCount > 10) {
            this.tickCount = 10;
        }
        this.partialTick = this.tickAccumulator;
    }
}
