// Stand-in for the host game engine's render2 devent (not rebuilt here).
package net;

public class Render2DEvent {
}
