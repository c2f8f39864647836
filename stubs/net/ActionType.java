// Stand-in for the host game engine's player action kinds sent to the server (sneak, sprint, riding jump, inventory) (not rebuilt here).
package net;

public enum ActionType {
    OPEN_INVENTORY,
    RIDING_JUMP,
    START_SNEAKING,
    START_SPRINTING,
    STEP,
    STOP_SNEAKING,
    STOP_SPRINTING;
}
