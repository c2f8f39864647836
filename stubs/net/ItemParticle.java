// Stand-in for the host game engine's item particle (not rebuilt here).
package net;

public class ItemParticle {
}
