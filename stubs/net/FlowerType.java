package net;

// Stand-in for the host game engine's flower type (not rebuilt here).
public enum FlowerType {
    DANDELION, POPPY;
}
