// Stand-in for the host game engine's drip water factory (not rebuilt here).
package net;

public class DripWaterFactory {
}
