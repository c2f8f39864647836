// Stand-in for the host game engine's water bubble factory (not rebuilt here).
package net;

public class WaterBubbleFactory {
}
