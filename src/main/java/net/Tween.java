/*
 * Base for easings that holds two adjustable floats; ElasticEase reads first as amplitude and
 * second as period.
 */
package net;

public abstract class Tween implements Easing {
    private float first;
    private float second;

    public Tween(final float first, final float second) {
        this.first = first;
        this.second = second;
    }

    public Tween() {
        // On ElasticEase's null-labels path, a first of -1 is below any change's magnitude, so the
        // amplitude comes from change.
        this(-1.0f, 0.0f);
    }

    public float getSecond() {
        return this.second;
    }

    public void setSecond(final float second) {
        this.second = second;
    }

    public float getFirst() {
        return this.first;
    }

    public void setFirst(final float value) {
        this.first = value;
    }
}
