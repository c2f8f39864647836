// Stand-in for the host game engine's baked quad (not rebuilt here).
package net;

public class BakedQuad {
}
