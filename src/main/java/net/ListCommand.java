package net;

import java.util.ArrayList;
import java.util.List;

public class ListCommand extends Command {
	public static List pending;
	private static Entity2[] current;
	private static final String[] labels;

	@Override
	public String getName() {
		return ListCommand.labels[2];
	}

	@Override
	public String[] getAliases() {
		return new String[] { ListCommand.labels[0], ListCommand.labels[1] };
	}

	@Override
	public void execute(final String[] args) throws Exception {
		final Entity2[] flags = getCurrent();
		HitResult hit = Minecraft2.getInstance().hitResult;
		if (flags == null) {
			if (hit.type != HitType.BLOCK) {
				return;
			}
			hit = Minecraft2.getInstance().hitResult;
		}
		ListCommand.pending.add(hit.getBlockPos());
	}

	public static void setCurrent(final Entity2[] current) {
		ListCommand.current = current;
	}

	public static Entity2[] getCurrent() {
		return ListCommand.current;
	}

	static {
		setCurrent(null);
		labels = decodeLabels();
		ListCommand.pending = new ArrayList();
	}

	// Decodes the packed label table: length-prefixed, XOR-masked entries
	private static String[] decodeLabels() {
		final String[] result = new String[3];
		int count = 0;
		final String blob = "";
		final int length = blob.length();
		int pieceLength = 12;
		int pos = -1;
		while (true) {
			final String piece = blob.substring(++pos, pos + pieceLength);
			result[count++] = unmask(piece, 87);
			if ((pos += pieceLength) < length) {
				pieceLength = blob.charAt(pos);
			} else {
				return result;
			}
		}
	}

	private static String unmask(final String piece, final int key) {
		final char[] chars = piece.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 31;
				break;
			case 1:
				mask = 6;
				break;
			case 2:
				mask = 68;
				break;
			case 3:
				mask = 70;
				break;
			case 4:
				mask = 64;
				break;
			case 5:
				mask = 25;
				break;
			default:
				mask = 45;
				break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
