// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class AttributeDefinition {
    public static AttributeDefinition MOVEMENT_SPEED;
    public static AttributeDefinition ATTACK_DAMAGE;
    public static AttributeDefinition MAX_HEALTH;

    public Object getDefaultValue() {
        return null;
    }

    public boolean getName() {
        return false;
    }

    public AttributeDefinition getParent() {
        return null;
    }

    public boolean isTracked() {
        return false;
    }

    public Object sanitize(double value) {
        return null;
    }
}
