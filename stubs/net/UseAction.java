// Stand-in for the host game engine's item use actions (not rebuilt here).
package net;

public enum UseAction {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
