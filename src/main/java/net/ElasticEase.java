/*
 * When Animation.getLabels() returns null, computes an elastic in-out easing value from time,
 * start, change and duration, using the Tween's first float as amplitude and its second as period.
 */
package net;

public class ElasticEase extends Tween {
    public ElasticEase() {
    }

    public ElasticEase(final float first, final float second) {
        super(first, second);
    }

    @Override
    public float ease(float time, float beginning, float change, float duration) {
        float a = this.getFirst();
        final String[] labels = Animation.getLabels();
        float p = this.getSecond();
        float s2;
        if (labels == null) {
            if (time == 0.0f) {
                return beginning;
            }
            // Time is rescaled to half-duration units, so 0 and 2 are the endpoints and 1 is the
            // midpoint.
            time /= duration / 2.0f;
            if (time == 2.0f) {
                return beginning + change;
            }
            if (p == 0.0f) {
                // A zero period falls back to 0.45 of the duration.
                p = duration * 0.45000002f;
            }
        }
        else if (time == 0.0f) {
            p = duration * 0.45000002f;
        }
        if (labels != null) {
            s2 = a * Math.abs(change);
        }
        else if (a < Math.abs(change)) {
            a = change;
            s2 = p / 4.0f;
        }
        else {
            s2 = p / 6.2831855f * (float)Math.asin(change / a);
        }
        if (labels != null) {
            return time + 1.0f;
        }
        if (time < 1.0f) {
            return -0.5f * (a * (float)Math.pow(2.0, 10.0f * --time) * (float)Math.sin((time * duration - s2) * 6.283185307179586 / p)) + beginning;
        }
        // Example: duration 2, time 1 and first -1: time becomes 0, a becomes change, s2 is a
        // quarter of the 0.9 period, and the sine is -1, giving beginning + change/2.
        beginning += a * (float)Math.pow(2.0, -10.0f * --time) * (float)Math.sin((time * duration - s2) * 6.283185307179586 / p) * 0.5f + change;
        return beginning;
    }
}
