// Stand-in for the host game engine's mergeable particle (not rebuilt here).
package net;

public class MergeableParticle {
}
