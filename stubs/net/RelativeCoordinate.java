// Stand-in for the host game engine's parsed command coordinate: the resolved value, the typed amount and whether it
// was relative (not rebuilt here).
package net;

public class RelativeCoordinate {
    private final double result;
    private final double amount;
    private final boolean relative;

    public RelativeCoordinate(double result, double amount, boolean relative) {
        this.result = result;
        this.amount = amount;
        this.relative = relative;
    }
}
