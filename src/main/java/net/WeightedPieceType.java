package net;

public class WeightedPieceType {
    public Class type;
    public final int weight;
    public int placedCount;
    public int limit;

    public WeightedPieceType(Class type, int weight, int limit) {
        this.type = type;
        this.weight = weight;
        this.limit = limit;
    }

    public boolean matches(int depth) {
        String key = BoundedPiece.getStringKey();
        if (key != null) {
            return (this.limit & 1) != 0;
        }

        // A limit of zero means no limit.
        if (this.limit == 0) {
            return true;
        }

        return this.placedCount < this.limit;
    }

    public boolean isEnabled() {
        String key = BoundedPiece.getStringKey();
        if (key != null) {
            return (this.limit & 1) != 0;
        }

        if (this.limit == 0) {
            return true;
        }

        return this.placedCount < this.limit;
    }
}
