// Stand-in for the host game engine's render dispatcher (not rebuilt here).
package net;

public class RenderDispatcher {
}
