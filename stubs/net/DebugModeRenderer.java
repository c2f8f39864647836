// Stand-in for the host game engine's debug mode renderer (not rebuilt here).
package net;

public class DebugModeRenderer {
}
