package net;

// Stand-in for the host game engine's base of the noise generators (not rebuilt here).
public abstract class NoiseGenerator {
}
