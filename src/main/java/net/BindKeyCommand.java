/*
 * Implements a chat command that assigns a keyboard key to a module found by name and reports the
 * outcome in chat. execute looks the module up through findKey, turns the key name into an LWJGL
 * key index and stores that index on the module. Both methods read the current array shared
 * through ListCommand, and execute returns without doing anything while it is set. The command
 * name, alias and message fragments come from the strings table, which the static block fills once
 * when the class loads.
 */
package net;

import java.util.Iterator;

import org.lwjgl.input.Keyboard;

public class BindKeyCommand extends Command {

	@Override
	public String getName() {
		return strings[2];
	}

	@Override
	public String[] getAliases() {
		return new String[] { strings[5] };
	}

	@Override
	public void execute(final String[] array) throws Exception {
		final Entity2[] current = ListCommand.getCurrent();
		final Module3 key = this.findKey(array[1]);
		int flag = ((current != null) ? 1 : 0);
		
		if (flag != 0) {
			return;
		}
		
		if(key != null) {
			// The key name is upper-cased before lookup, so "r" and "R" give the same index;
			// Keyboard.getKeyIndex gives KEY_NONE for a name it does not know.
			final int index = Keyboard.getKeyIndex(array[2].toUpperCase());
			key.setKey(index);
			ChatUtil.sendChat(String.valueOf(new StringBuilder(strings[3]).append(key.getName()).append(strings[0]).append(array[2]).append(strings[1])));
			if (Entity2.getState() == null) {
				ListCommand.setCurrent(new Entity2[] { null });
			}
		}else {
			ChatUtil.sendChat(strings[6] + array[1] + strings[4]);
		}
	}
	
	/**
	 * Spaces are removed only from the module names, not from the argument, so a module "Auto
	 * Sprint" matches "autosprint" but not "auto sprint"; the first match in getAll order wins,
	 * and the result is null when nothing matches.
	 */
	private Module3 findKey(final String anotherString) {
		final Entity2[] current = ListCommand.getCurrent();
		final Iterator iterator = GameBootstrap.getInstance().getModules().getAll().iterator();
		// with a current entry set the first module is taken without checking hasNext
		int flag = ((current != null) ? 1 : 0);
		while (flag != 0 || iterator.hasNext()) {
			flag = 0;
			final Module3 k = (Module3) iterator.next();
			if (k.getName().replace(" ", "").equalsIgnoreCase(anotherString)) {
				return k;
			}
		}
		return null;
	}
	
	private static final String[] strings;

	// decodes two packed string blocks, each with its own xor seed
	static {
		final String[] decoded = new String[7];
		int count = 0;
		String packed = "";
		int seed = 4;
		boolean lastBlock = false;
		int segmentLength = 21;
		int position = -1;

		while (true) {
			position++;
			final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int key;
				switch (k % 7) {
					case 0:
						key = 19;
						break;
					case 1:
						key = 14;
						break;
					case 2:
						key = 23;
						break;
					case 3:
						key = 36;
						break;
					case 4:
						key = 88;
						break;
					case 5:
						key = 31;
						break;
					default:
						key = 107;
						break;
				}
				// Each char is XORed with seed ^ k, where k is picked by the char's index mod 7,
				// so a position and its key repeat every seven chars.
				chars[k] = (char) (chars[k] ^ (seed ^ key));
			}
			decoded[count++] = new String(chars).intern();
			// The char just after a segment gives the next segment's length; when the block runs
			// out, the second block is read with seed 122 and a first length of 4, and the loop
			// stops after that block.
			if ((position += segmentLength) < packed.length()) {
				segmentLength = packed.charAt(position);
				continue;
			}
			if (lastBlock) {
				break;
			}
			packed = "";
			seed = 122;
			lastBlock = true;
			segmentLength = 4;
			position = -1;
		}

		strings = decoded;
	}
	
	private static Exception passThrough(Exception a) {
		return a;
	}
}
