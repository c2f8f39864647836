package net;

// Stand-in for the host game engine's data that a mob's first spawn hands on to the next of its group (not rebuilt here).
public interface Randomized {
}
