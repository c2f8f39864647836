/*
 * Builds a SpawnedEntity from the world, position and a, b, c; worldId and ints are ignored.
 */
package net;

public class SpawnFactory implements ElementFactory {
    @Override
    public Entity create(int worldId, World world, double x, double y, double z, double a, double b, double c, int[] ints) {
        return new SpawnedEntity(world, x, y, z, a, b, c);
    }
}
