// Stand-in for the host game engine's built in model (not rebuilt here).
package net;

public class BuiltInModel {
    public BuiltInModel(DisplayTransforms displayTransforms0) {
    }
}
