// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class AttributeInstance {

    public void addModifier(AttributeModifier value) {
    }

    public void addPlayer(AttributeModifier value) {
    }

    public void applyModifier(AttributeModifier value) {
    }

    public boolean containsPlayer(AttributeModifier value) {
        return false;
    }

    public void removeModifier(AttributeModifier value) {
    }

    public void removePlayer(AttributeModifier value) {
    }
}
