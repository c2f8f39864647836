// Stand-in for the host game engine's light type (not rebuilt here).
package net;

public class LightType {
    public static boolean SKY;
    public static LightType BLOCK;
    public int defaultLightValue;
}
