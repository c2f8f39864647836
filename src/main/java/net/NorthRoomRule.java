/*
 * A spawn rule that claims a tree node together with its north neighbour and places a
 * StructureRoom there.
 */
package net;

import java.util.Random;

class NorthRoomRule implements SpawnRule
{
    private NorthRoomRule() {}

    @Override
    public boolean canSpawnAt(TreeNode2 node)
    {
        return node.present[Direction2.NORTH.getIndex()] && !node.children[Direction2.NORTH.getIndex()].marked;
    }

    @Override
    public StructurePiece findSpawn(Direction2 incomingDirection, TreeNode2 rootNode, Random random)
    {
        TreeNode2 node = rootNode;

        // fall back to the south neighbour when the north one is missing or already taken
        if (!rootNode.present[Direction2.NORTH.getIndex()] || rootNode.children[Direction2.NORTH.getIndex()].marked)
        {
            node = rootNode.children[Direction2.SOUTH.getIndex()];
        }

        // Marking both nodes keeps later rules from claiming them. In the fallback case the south
        // child and its north child must exist, or this throws NullPointerException.
        node.marked = true;
        node.children[Direction2.NORTH.getIndex()].marked = true;
        return new StructureRoom(incomingDirection, node, random);
    }

    /**
     * The argument is ignored, and the constructor only delegates to the private one so that
     * package code can create the rule.
     */
    NorthRoomRule(NorthRoomRule unused)
    {
        this();
    }
}
