// Stand-in for the host game engine's game rule value type (not rebuilt here).
package net;

public enum Owner {
    BOOLEAN_VALUE
}
