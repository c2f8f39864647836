package net;

public class SpeedCommand extends Command {
	private static final String[] labels;

	@Override
	public String getName() {
		return SpeedCommand.labels[2];
	}

	@Override
	public String[] getAliases() {
		return new String[] { SpeedCommand.labels[4], SpeedCommand.labels[0] };
	}

	@Override
	public void execute(final String[] args) throws Exception {
		Tweaks.setSpeed(Double.parseDouble(args[1]));
		ChatUtil.sendChat(SpeedCommand.labels[1] + args[1] + SpeedCommand.labels[3]);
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
		int key = 1;
		int pieceLength = 2;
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
				key = 19;
				pieceLength = 9;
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
				mask = 40;
				break;
			case 1:
				mask = 95;
				break;
			case 2:
				mask = 73;
				break;
			case 3:
				mask = 35;
				break;
			case 4:
				mask = 43;
				break;
			case 5:
				mask = 102;
				break;
			default:
				mask = 34;
				break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
