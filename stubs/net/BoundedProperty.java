// Stand-in for the host game engine's ranged (clamped) entity attribute (not rebuilt here).
package net;

public class BoundedProperty extends AbstractNamedNode {

    private final double minimumValue;
    private final double maximumValue;
    private String label;

    public BoundedProperty(AttributeDefinition parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        super(parent, name, defaultValue);
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public BoundedProperty setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public double sanitize(double value) {
        return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
    }
}
