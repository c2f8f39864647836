/*
 * Callback interface through which the program reports block spawns and despawns, asks for boxes,
 * labels, named entities and particles to be drawn, attaches or detaches entities and updates
 * slots; implementers supply every behaviour, since the interface has no state or defaults.
 */
package net;

public interface GameEventListener {
	public abstract void handleSpawn( BlockPos pos);

	public abstract void handleDespawn( BlockPos pos);

	public abstract void drawBox(int x1, int y1, int z1, int x2, int y2, int z2);

	public abstract void drawLabel( String txt, double x, double y, double z,
			float f1, float f2);

	public abstract void drawNamedEntity(LivingEntity2 entity, String name, double x,
			double y, double z, float f1, float f2);

	public abstract void drawParticles( int id, boolean flag, double x, double y, double z,
			double dx, double dy, double dz, int[] data);

	public abstract void addListener( Entity2 entity);

	public abstract void removeListener( Entity2 entity);

	public abstract void registerEntry( String name, BlockPos pos);

	public abstract void updateSlot(int slot,  BlockPos item, int count);

	public abstract void moveSlot( LivingEntity2 entity, int type,  BlockPos pos, int data);

	public abstract void removeSlot(int slot,  BlockPos item, int count);
}
