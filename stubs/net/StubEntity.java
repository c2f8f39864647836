// Stand-in for the host game engine's block entity rendered by the overlay renderer (not rebuilt here).
package net;

public class StubEntity extends AbstractTileEntity {
}
