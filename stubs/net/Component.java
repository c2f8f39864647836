// Stand-in for the host game engine's sound attenuation types (not rebuilt here).
package net;

public enum Component {
    NONE,
    LINEAR;
}
