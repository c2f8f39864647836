/*
 * Builds a structure start for one chunk. A root piece placed two blocks into the chunk adds its
 * children first. Pending parts are then drawn at random and expanded until the list is empty, and
 * the finished piece set is initialised and laid out.
 */
package net;

import java.util.List;
import java.util.Random;

public class MapStructureStart extends WidgetContainer
{

    public MapStructureStart()
    {
    }

    public MapStructureStart(World world, Random random, int chunkX, int chunkZ)
    {
        super(chunkX, chunkZ);
        String key = BoundedPiece.getStringKey();
        ModulePieceFactory.resetEntries();
        // Shifting by 4 turns chunk coordinates into block coordinates, so chunk 3 puts the root
        // at block 50.
        ComponentGroup2 componentgroup2 = new ComponentGroup2(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        super.children.add(componentgroup2);
        componentgroup2.addChildren(componentgroup2, super.children, random);
        List list = componentgroup2.parts;
        // With a key present the first piece is taken before the list is checked
        boolean flag = key == null;

        do
        {
            if (flag && list.isEmpty())
            {
                super.init();
                super.layoutColumn(world, random, 10);
                return;
            }

            // Removing from a random index makes the expansion order follow the given Random.
            BoundedPiece structurecomponent = (BoundedPiece)list.remove(random.nextInt(list.size()));
            structurecomponent.addChildren(componentgroup2, super.children, random);
            flag = true;
        }
        while (true);
    }
}
