/*
 * Biome identical to its parent except that the creature spawn list is emptied.
 */
package net;

public class TileRegistry extends Biome
{

    public TileRegistry(int i)
    {
        super(i);
        creatureSpawns.clear();
    }
}
