// Stand-in for the host game engine's enumeration (not rebuilt here).
package net;

public enum SpawnPlacementType {
    ON_GROUND;
}
