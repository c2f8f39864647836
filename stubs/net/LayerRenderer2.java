// Stand-in for the host game engine's layer renderer2 (not rebuilt here).
package net;

public class LayerRenderer2 {
}
