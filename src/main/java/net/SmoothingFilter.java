/*
 * Adds each input to a running total and returns a step toward it, scaled by a factor and damped
 * by a half-way running average; reset zeroes all three fields.
 */
package net;

public class SmoothingFilter {

    private float velocity;
    private float target;
    private float smoothed;

    public float smooth(float input, float smoothingFactor) {
        float adjusted = this.velocity += input;
        float delta = (adjusted - this.target) * smoothingFactor;
        float difference;
        this.smoothed += (delta - this.smoothed) * 0.5F;
        // From reset, input 10 with factor 1 gives delta 10, smoothed 5 and a step of 5.
        difference = delta > 0.0F && delta > this.smoothed ? this.smoothed : (delta < 0.0F && delta < this.smoothed ? this.smoothed : delta);
        this.target += difference;
        return difference;
    }

    public void reset() {
        this.velocity = 0.0F;
        this.target = 0.0F;
        this.smoothed = 0.0F;
    }
}
