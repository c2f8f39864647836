/*
 * Builds a village-style structure start for one chunk. A root piece placed two blocks into the
 * chunk adds its children first. Unused pieces are then drawn at random and expanded until none
 * remain, and the piece set is initialised and laid out with layoutRow.
 */
package net;

import java.util.List;
import java.util.Random;

public class VillageStart extends WidgetContainer
{

    public VillageStart()
    {
    }

    public VillageStart(World world, Random random, int chunkX, int chunkZ)
    {
        super(chunkX, chunkZ);
        String key = BoundedPiece.getStringKey();
        // The root sits at block (chunkX*16+2, chunkZ*16+2), so chunk -1 gives block -14.
        MansionStart villageperiodcomponent = new MansionStart(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        super.children.add(villageperiodcomponent);
        villageperiodcomponent.addChildren(villageperiodcomponent, super.children, random);
        List list = villageperiodcomponent.unusedPieces;
        // With a key present the first piece is taken before the list is checked
        boolean flag = key == null;

        do
        {
            if (flag && list.isEmpty())
            {
                super.init();
                super.layoutRow(world, random, 48, 70);
                return;
            }

            // Removing from a random index makes the expansion order follow the given Random.
            BoundedPiece structurecomponent = (BoundedPiece)list.remove(random.nextInt(list.size()));
            structurecomponent.addChildren(villageperiodcomponent, super.children, random);
            flag = true;
        }
        while (true);
    }
}
