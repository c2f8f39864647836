// Stand-in for the host game engine's water splash factory (not rebuilt here).
package net;

public class WaterSplashFactory {
}
