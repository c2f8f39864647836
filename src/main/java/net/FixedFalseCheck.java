/*
 * A Material3 built from a map color that reports false for isSolid, blocksLight and
 * blocksMovement, calling configure() after super.
 */
package net;

public class FixedFalseCheck extends Material3 {
    public FixedFalseCheck(ColorCode mapColor) {
        super(mapColor);
        this.configure();
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean blocksLight() {
        return false;
    }

    @Override
    public boolean blocksMovement() {
        return false;
    }
}
