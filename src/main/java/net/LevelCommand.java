package net;

public class LevelCommand extends Command {
	private static final String[] labels;

	@Override
	public String getName() {
		return LevelCommand.labels[3];
	}

	@Override
	public String[] getAliases() {
		return new String[] { LevelCommand.labels[2], LevelCommand.labels[1] };
	}

	@Override
	public void execute(final String[] args) throws Exception {
		GameConfig.setLevel(Integer.parseInt(args[1]));
		ChatUtil.sendChat(LevelCommand.labels[0] + args[1] + LevelCommand.labels[4]);
	}

	static {
		labels = decodeLabels();
	}

	// Decodes the packed label table: each blob holds length-prefixed, XOR-masked entries
	private static String[] decodeLabels() {
		String[] result = new String[5];
		int count = 0;
		String blob = "";
		int length = blob.length();
		int key = 10;
		int pieceLength = 10;
		int pos = -1;
		boolean lastBlob = false;
		while (true) {
			String piece = blob.substring(++pos, pos + pieceLength);
			result[count++] = unmask(piece, key);
			if ((pos += pieceLength) < length) {
				pieceLength = blob.charAt(pos);
			} else if (!lastBlob) {
				blob = "";
				length = blob.length();
				key = 89;
				pieceLength = 14;
				pos = -1;
				lastBlob = true;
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
				mask = 110;
				break;
			case 1:
				mask = 51;
				break;
			case 2:
				mask = 76;
				break;
			case 3:
				mask = 74;
				break;
			case 4:
				mask = 76;
				break;
			case 5:
				mask = 91;
				break;
			default:
				mask = 119;
				break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
