/*
 * Decides whether a tree node allows a spawn and picks a structure piece for a given direction.
 */
package net;

import java.util.Random;

interface SpawnRule {
	boolean canSpawnAt(TreeNode2 node);

	StructurePiece findSpawn(Direction2 direction, TreeNode2 node, Random random);
}
