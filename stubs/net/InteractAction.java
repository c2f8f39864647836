// Stand-in for the host game engine's entity interaction kind (not rebuilt here).
package net;

public enum InteractAction {
    INTERACT_AT;
}
