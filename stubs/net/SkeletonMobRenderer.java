// Stand-in for the host game engine's skeleton mob renderer (not rebuilt here).
package net;

public class SkeletonMobRenderer {
}
