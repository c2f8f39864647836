// Stand-in for the host game engine's weighted-entry interface (not rebuilt here).
package net;

public interface ResourceListener {
    int getWeight();

    Object getValue();
}
