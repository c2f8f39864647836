// Stand-in for the host game engine's player action kinds sent to the server (sneak, sprint, riding jump, inventory) (not rebuilt here),
// in the order of their ids on the wire; the step is the code's own, not sent.
package net;

public enum ActionType {
    START_SNEAKING,
    STOP_SNEAKING,
    STOP_SLEEPING,
    START_SPRINTING,
    STOP_SPRINTING,
    RIDING_JUMP,
    OPEN_INVENTORY,
    STEP;
}
