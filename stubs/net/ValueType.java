// Stand-in for the host game engine's kinds of game rule value (not rebuilt here).
package net;

public enum ValueType {
    ANY_VALUE,
    BOOLEAN_VALUE,
    NUMERICAL_VALUE;
}
