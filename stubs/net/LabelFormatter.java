// Stand-in for the host game engine's formatter of a statistic's value (not rebuilt here).
package net;

public interface LabelFormatter {
    String labelAt(int value);
}
