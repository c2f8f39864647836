// Stand-in for the host game engine's display context (not rebuilt here).
package net;

public enum DisplayContext {
    FIRST_PERSON,
    FIXED,
    GROUND,
    GUI,
    HEAD,
    NONE,
    THIRD_PERSON;
}
