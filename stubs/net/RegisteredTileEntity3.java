package net;

// Stand-in for one of the host game engine's tile entity kinds that has no class in the project (not rebuilt here).
public class RegisteredTileEntity3 extends AbstractTileEntity {
}
