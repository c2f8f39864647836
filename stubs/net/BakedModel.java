// Stand-in for the host game engine's baked model (not rebuilt here).
package net;

public class BakedModel {
}
