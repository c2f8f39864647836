// Stand-in for the host game engine's evaluator (not rebuilt here).
package net;

public interface Evaluator {
    int getColor(Object object0, MutablePos mutablePos1);
}
