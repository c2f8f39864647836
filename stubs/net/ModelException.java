// Stand-in for the host game engine's block model loading error (not rebuilt here).
package net;

public class ModelException extends RuntimeException {
    public ModelException() {
    }
}
