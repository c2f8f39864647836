// Stand-in for the host game engine's spawn placement types (not rebuilt here).
package net;

public enum SpawnPlacementType {
    ON_GROUND;
}
