// Stand-in for the host game engine's motion event phases (not rebuilt here).
package net;

public enum MotionPhase {
    POST,
    PRE;
}
