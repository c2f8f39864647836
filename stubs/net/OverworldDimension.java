// Stand-in for the host game engine's overworld dimension.
package net;

public class OverworldDimension extends DimensionContext {
    @Override
    public String getDimensionName() {
        return "Overworld";
    }

    @Override
    public String getSaveFolder() {
        return "";
    }

    @Override
    public int getDimensionId() {
        return 0;
    }
}
