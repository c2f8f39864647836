package net;

/**
 * Builds an Entity in a world from an id, a position, three offsets and int parameters.
 */
public interface ElementFactory {
   Entity create(int id, World world, double x, double y, double z, double offsetX, double offsetY, double offsetZ, int[] params);
}
