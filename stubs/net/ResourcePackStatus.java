// Stand-in for the host game engine's server resource pack setting (not rebuilt here).
package net;

public enum ResourcePackStatus {
    ENABLED,
    DISABLED,
    PROMPT;
}
