/*
 * Picks which list to return for a block at a position and facing. Vertical facings and
 * unrecognised blocks get the incoming list back, while PrimaryBlock and SecondaryBlock can be
 * answered by one of three static WorldAccess handlers queried with the facing. loadHandlers must
 * run before filterMoves, because only it fills those handlers, using names from the static string
 * table. When Log.isFancy() is set, the block one step along the facing decides whether a handler
 * answers at all.
 */
package net;

import java.util.ArrayList;
import java.util.List;

public class MoveListFilter {
	private static WorldAccess state;
	private static WorldAccess primaryHandler;
	private static WorldAccess tertiaryHandler;
	private static WorldAccess secondaryHandler;

	public static void loadHandlers() {
		// Each handler comes from its own table entry; only the secondary one is loaded with 0 as
		// the second argument.
		secondaryHandler = WorldAccessLoader.load(strings[0], 0);
		tertiaryHandler = WorldAccessLoader.load(strings[1], -1);
		primaryHandler = WorldAccessLoader.load(strings[2], -1);
	}

	public static List filterMoves(WorldAccess2 world, WorldBlock block,
			BlockPos pos, Direction2 facing, List moves) {
		// Vertical facings never reach a handler.
		if (facing == Direction2.UP || facing == Direction2.DOWN)
			return moves;
		// In fancy mode a primary block is handed to primaryHandler only when the block below,
		// shifted one step along the facing, is also PRIMARY_BLOCK.
		if (block instanceof PrimaryBlock) {
			if (Log.isFancy()
					&& resolveMove(pos.down(), facing, world) != Blocks2.PRIMARY_BLOCK)
				return moves;
			return primaryHandler.findEntities(facing);
		}
		if (!(block instanceof SecondaryBlock))
			return moves;

		// Only the block directly above decides which branch is taken for a secondary block.
		WorldBlock targetBlock = world.getState(pos.up()).getBlock();
		boolean pistonHead = targetBlock == Blocks2.PISTON_HEAD
				|| targetBlock == Blocks2.PISTON_EXTENSION;

		// Without the fancy mode the neighbouring blocks are not checked.
		if (!Log.isFancy())
			return pistonHead ? tertiaryHandler.findEntities(facing)
					: secondaryHandler.findEntities(facing);
		// With a piston head above, the tertiary handler answers only if the neighbour along the
		// facing at pos itself is PISTON_EXTENSION.
		if (pistonHead)
			return resolveMove(pos, facing, world) == Blocks2.PISTON_EXTENSION
					? tertiaryHandler.findEntities(facing) : moves;
		// With no piston above, the secondary handler answers only when the block below, shifted
		// along the facing, is SECONDARY_BLOCK.
		if (resolveMove(pos.down(), facing, world) == Blocks2.SECONDARY_BLOCK)
			return secondaryHandler.findEntities(facing);

		return moves;
	}

	/**
	 * Returns the block one step from pos in the facing direction.
	 */
	private static WorldBlock resolveMove(BlockPos pos, Direction2 facing,
			WorldAccess2 world) {
		return world.getState(pos.offset(facing)).getBlock();
	}

	/**
	 * Filled once by the static initializer; loadHandlers reads entries 0 to 2.
	 */
	private final static String[] strings;

	static {
		// Decodes the string table used for the handler lookups.
		String[] table = new String[3];
		int k = 0;
		String s = "";
		int n = "".length();
		char ch = '\u001a';
		int i = -1;
		while (true) {
			i++;
			// Each entry is a run of ch characters, and the character just after a run gives the
			// length of the next run.
			char[] chars = s.substring(i, i + ch).toCharArray();
			for (int m = 0; m < chars.length; m++) {
				int mask;
				switch (m % 7) {
				case 0:
					mask = 14;
					break;
				case 1:
					mask = 31;
					break;
				case 2:
					mask = 69;
					break;
				case 3:
					mask = 15;
					break;
				case 4:
					mask = 82;
					break;
				case 5:
					mask = 72;
					break;
				default:
					mask = 93;
					break;
				}
				// Each character is XORed with 109 combined with a mask that cycles through seven
				// values by position.
				chars[m] = (char) (chars[m] ^ (109 ^ mask));
			}
			table[k++] = new String(chars).intern();
			if ((i += ch) >= n)
				break;
			ch = s.charAt(i);
		}
		strings = table;
		state = new SimpleWorldAccess(new ArrayList<>(), new ArrayList<>(), false, false, null, null);
	}
}
