// Stand-in for the host game engine's entity attribute interface (not rebuilt here).
package net;

public interface AttributeDefinition {

    String getName();

    double getWeight();

    boolean isEnabled();

    AttributeDefinition getParent();

    double sanitize(double value);
}
