// Stand-in for the host game engine's option value that the client's mods screen resets when it closes (not rebuilt here).
package net;

public enum ModuleToggle {
    DEFAULT
}
