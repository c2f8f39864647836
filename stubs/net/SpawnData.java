package net;

// Stand-in for the host game engine's additional spawn data buffer (not rebuilt here).
public class SpawnData {
}
