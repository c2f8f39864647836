// Stand-in for the host game engine's ray-trace hit kind.
package net;

public enum HitType {
    MISS,
    BLOCK,
    ENTITY
}
