/*
 * A spawn rule that allows a piece only where a node has an upward neighbour that is not yet
 * marked; it then marks both nodes and builds a MansionCorridor.
 */
package net;

import java.util.Random;

class UpwardRule implements SpawnRule
{
    private UpwardRule() {}
    
    UpwardRule(final UpwardRule ignored) {
        this();
    }
    
    @Override
    public boolean canSpawnAt(final TreeNode2 node) {
        return node.present[Direction2.UP.getIndex()] && !node.children[Direction2.UP.getIndex()].marked;
    }
    
    @Override
    public StructurePiece findSpawn(final Direction2 up, final TreeNode2 treeNode2, final Random random) {
        // Marking both ends stops canSpawnAt from choosing the same upward link again.
        treeNode2.marked = true;
        treeNode2.children[Direction2.UP.getIndex()].marked = true;
        return new MansionCorridor(up, treeNode2, random);
    }
}
