// Stand-in for the host game engine's range-bound nearest target AI task (not rebuilt here).
package net;

public class RangeHolder extends Goal {

    private Slime slime;
    private Class type;

    public RangeHolder(Slime slime, Class type) {
        this.slime = slime;
        this.type = type;
    }

    public static Entity2 getOwner(RangeHolder value) {
        return null;
    }

    public double getTargetRange() {
        return 0.0D;
    }
}
