// Stand-in for the host game engine's render base (not rebuilt here).
package net;

public class RenderBase {
}
