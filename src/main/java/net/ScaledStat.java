/*
 * Wraps a CustomDimension and reports the inherited viewport X and Y coordinates divided by eight.
 */
package net;

class ScaledStat
extends AnimatedViewport {
    final CustomDimension stats;

    ScaledStat(CustomDimension customDimension) {
        this.stats = customDimension;
    }

    @Override
    public double getX() {
        return super.getX() / 8.0;
    }

    @Override
    public double getY() {
        return super.getY() / 8.0;
    }
}
