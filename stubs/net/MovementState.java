// Stand-in for the host game engine's movement states (not rebuilt here).
package net;

public enum MovementState {
    IN_WATER,
    ON_GROUND;
}
