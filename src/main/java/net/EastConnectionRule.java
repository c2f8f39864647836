/*
 * Spawn rule that accepts a tree node when it has an east link whose child is not yet marked. When
 * it spawns, it marks both the node and that child and then creates a corridor piece.
 */
package net;

import java.util.Random;

class EastConnectionRule implements SpawnRule
{
    private EastConnectionRule() {}

    @Override
    public boolean canSpawnAt(TreeNode2 node)
    {
        String s = BoundedPiece.getStringKey();
        boolean flag = node.present[Direction2.EAST.getIndex()];

        // When BoundedPiece.getStringKey() is non-null, the marked check is skipped and only the
        // presence of an east link decides.
        if (s != null)
        {
            return flag;
        }

        if (flag)
        {
            if (node.children[Direction2.EAST.getIndex()].marked)
            {
                flag = false;
            }
            else
            {
                flag = true;
            }
        }
        else
        {
            flag = false;
        }

        return flag;
    }

    @Override
    public StructurePiece findSpawn(Direction2 direction, TreeNode2 node, Random random)
    {
        // Marking the east child makes a later canSpawnAt on this node reject the same link.
        node.marked = true;
        node.children[Direction2.EAST.getIndex()].marked = true;
        return new CorridorPiece5(direction, node, random);
    }

    EastConnectionRule(EastConnectionRule unused)
    {
        this();
    }
}
