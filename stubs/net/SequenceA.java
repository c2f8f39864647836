// Stand-in for the host game engine's elastic ease-in curve (not rebuilt here): the textbook elastic-in easing.
package net;

public class SequenceA extends Tween {
    public SequenceA() {
    }

    public SequenceA(float amplitude, float period) {
        super(amplitude, period);
    }

    @Override
    public float ease(float time, float start, float change, float duration) {
        if (time == 0.0F) {
            return start;
        }
        time /= duration;
        if (time == 1.0F) {
            return start + change;
        }
        float amplitude = this.getFirst();
        float period = this.getSecond();
        if (period == 0.0F) {
            period = duration * 0.3F;
        }
        final float shift;
        if (amplitude < Math.abs(change)) {
            amplitude = change;
            shift = period / 4.0F;
        } else {
            shift = period / 6.2831855F * (float) Math.asin(change / amplitude);
        }
        time -= 1.0F;
        return -(amplitude * (float) Math.pow(2.0, 10.0F * time) * (float) Math.sin((time * duration - shift) * 6.283185307179586 / period)) + start;
    }
}
