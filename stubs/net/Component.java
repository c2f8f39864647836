// Stand-in for the host game engine's component (not rebuilt here).
package net;

public class Component {
    public static Component NONE;
    public static Component LINEAR;
}
