/*
 * Implements a chat command that lists every other registered command, one chat line each. It
 * walks the command list held by the bootstrap instance's event bus, skips itself by identity, and
 * prints each command's first alias, a separator string and its name. Those strings and the
 * command's own name and alias come from a table that the static block fills once.
 */
package net;

import java.util.Iterator;

public class HelpCommand extends Command {

	@Override
	public String getName() {
		return strings[2];
	}

	@Override
	public String[] getAliases() {
		return new String[] { strings[1] };
	}

	@Override
	public void execute(final String args[]) throws Exception {
		final Entity2[] current = ListCommand.getCurrent();
		final Iterator iterator = GameBootstrap.getInstance().getEventBus().getCommands().iterator();

		// while a current entry is set the loop keeps polling without listing anything
		while (iterator.hasNext() || current != null) {
			if (current != null) {
				continue;
			}

			final Command next = (Command) iterator.next();
			if (next == this) {
				continue;
			}

			// getAliases()[0] requires every listed command to return at least one alias; an empty
			// array throws here and ends the listing.
			ChatUtil.sendChat(new StringBuilder(String.valueOf(next.getAliases()[0])).append(strings[0]).append(next.getName()).toString());
		}
	}
	
	private static final String[] strings;

	// decodes the packed string table; each segment after the first is prefixed by its length
	static {
		final String[] decoded = new String[3];
		int count = 0;
		final String packed = "";
		final int packedLength = packed.length();
		int segmentLength = 2;
		int position = -1;

		while (true) {
			position++;
			final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int key;
				switch (k % 7) {
					case 0:
						key = 5;
						break;
					case 1:
						key = 8;
						break;
					case 2:
						key = 123;
						break;
					case 3:
						key = 117;
						break;
					case 4:
						key = 101;
						break;
					case 5:
						key = 34;
						break;
					default:
						key = 105;
						break;
				}
				// Each char is XORed with 57 ^ k, with k picked by index mod 7; the first segment
				// is 2 chars long and three entries are expected.
				chars[k] = (char) (chars[k] ^ (57 ^ key));
			}
			decoded[count++] = new String(chars).intern();
			if ((position += segmentLength) < packedLength) {
				segmentLength = packed.charAt(position);
				continue;
			}
			break;
		}

		strings = decoded;
	}

	private static Exception passThrough(Exception a) {
		return a;
	}

}
