package net;

/**
 * Both fields are final and set only here; the weight is stored as given, without range checks.
 */
public class RangedSource extends AbstractComponent {
    private final ScaledSize source;
    private final float weight;

    public RangedSource(ScaledSize source, float weight) {
        this.source = source;
        this.weight = weight;
    }

    public ScaledSize getSource() {
        return source;
    }

    public float getWeight() {
        return weight;
    }
}
