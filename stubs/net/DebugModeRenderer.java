// Stand-in for the host game engine's interface of renderers that draw a debug view (not rebuilt here).
package net;

public interface DebugModeRenderer {
    void setDebugMode(boolean debugMode);
}
