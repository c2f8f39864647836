/*
 * Clears the spawnAllowed flag on the server's worlds, then tells operators if at least one world
 * changed and otherwise fails with an argument error. With a nonzero session flag each non-null
 * world is visited once. The name, description and both messages are read from the four-entry
 * table that the static initializer fills.
 */
package net;

public class ResetPlayersCommand extends CommandSupport {
	private static final String[] messages7;

	@Override
    public String getName() {
		return messages7[1];
	}
	
	@Override
    public String describe(PlayerConnection2 sender) {
		return messages7[2];
	}
	
	@Override
    public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
		Server server = Server.getInstance();
		// Only a world that had spawning allowed sets changed, so with a nonzero flag a second run
		// in a row throws.
		boolean changed = false;
		int flag = NetSession.getFlag();
	
		for(int i = 0; flag == 0 || i < server.worlds.length; ++i) {
			// With a zero session flag the loop never ends on its own and the first world is read unchecked.
			if (flag == 0 && i != 0 && i >= server.worlds.length) {
				continue;
			}

			ServerWorld world = server.worlds[i];
			if (flag == 0) {
				changed = world.spawnAllowed;
			} else if (world != null && world.spawnAllowed) {
				world.spawnAllowed = false;
				changed = true;
			}
		}
	
		if (changed) {
			notifyOperators(sender, this, messages7[3], new Object[0]);
		} else {
			throw new ArgumentedException(messages7[0], new Object[0]);
		}
	}

	// Decodes the message table.
	static {
		String[] decoded = new String[4];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u001a';
		int offset = -1;

		outer:
		while(true) {
			int key = 54;
			++offset;
			String chunk = data.substring(offset, offset + chunkLength);
			int stage = -1;

			while(true) {
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int pos = 0;

				while(true) {
					if (charCount <= pos) {
						String value = (new String(chars)).intern();
						// Stage is -1 during the first pass and 0 during the second, and only the
						// second pass publishes the table into messages7.
						switch(stage) {
						case 0:
							decoded[count++] = value;
							if ((offset += chunkLength) < dataLength) {
								chunkLength = data.charAt(offset);
								break;
							}

							messages7 = decoded;
							break outer;
						default:
							decoded[count++] = value;
							if ((offset += chunkLength) < dataLength) {
								chunkLength = data.charAt(offset);
								continue outer;
							}

							data = "";
							dataLength = "".length();
							chunkLength = '\u0016';
							offset = -1;
							break;
						}

						key = 75;
						++offset;
						chunk = data.substring(offset, offset + chunkLength);
						stage = 0;
						break;
					}

					int mask;
					// The mask cycles with period 7 over the character position, and each char is
					// XORed with key ^ mask; the first pass uses key 54 and the second uses key
					// 75.
					switch(pos % 7) {
					case 0:
						mask = 21;
						break;
					case 1:
						mask = 95;
						break;
					case 2:
						mask = 43;
						break;
					case 3:
						mask = 63;
						break;
					case 4:
						mask = 114;
						break;
					case 5:
						mask = 60;
						break;
					default:
						mask = 79;
						break;
					}

					chars[pos] = (char)(chars[pos] ^ (key ^ mask));
					++pos;
				}
			}
		}
	}
}
