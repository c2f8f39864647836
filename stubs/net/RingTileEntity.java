package net;

// Stand-in for the host game engine's beacon-like ring tile entity (not rebuilt here).
public class RingTileEntity extends AbstractTileEntity {
}
