// Stand-in for the host game engine's render3 devent (not rebuilt here).
package net;

public class Render3DEvent {
}
