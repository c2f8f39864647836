package net;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.List;

public class ProfileRemoveCommand extends CommandSupport {
	private static final String[] messages8;

	@Override
    public String getName() {
		return messages8[3];
	}
	
	@Override
    public int getPermissionLevel() {
		return 3;
	}
	
	@Override
    public String describe(PlayerConnection2 sender) {
		return messages8[1];
	}
	
	@Override
    public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
		int flag = NetSession.getFlag();
		if (flag != 0 ? args.length != 1 || args[0].length() <= 0 : args.length <= 0) {
			throw new TemplatedException(messages8[0], new Object[0]);
		} else {
			Server server = Server.getInstance();
			GameProfile profile = server.getProfileCache().getProfile(args[0]);
			if (flag == 0) {
				// A zero session flag always ends in the usage error.
				throw new TemplatedException(messages8[0], new Object[0]);
			} else if (profile == null) {
				throw new ArgumentedException(messages8[2], new Object[]{args[0]});
			} else {
				server.getProfileList().remove(profile);
				notifyOperators(sender, this, messages8[4], new Object[]{args[0]});
			}
		}
	}
	
	@Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
		int flag = NetSession.getFlag();
		if (flag == 0 || args.length == 1) {
			String prefix = args[args.length - 1];
			List list = Lists.newArrayList();
			GameProfile[] profiles = Server.getInstance().getProfiles();
	
			// With a zero session flag the first profile is read unchecked and nothing is added.
			for(int i = 0; flag == 0 && i == 0 || i < profiles.length; ++i) {
				GameProfile profile = profiles[i];
				boolean listed = Server.getInstance().getProfileList().contains(profile);
				if (flag != 0 && !listed && startsWithIgnoreCase(prefix, profile.getName())) {
					list.add(profile.getName());
				}
			}
	
			return list;
		} else {
			return null;
		}
	}

	// Decodes the message table.
	static {
		String[] decoded = new String[5];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0011';
		int offset = -1;

		outer:
		while(true) {
			int key = 11;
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
						switch(stage) {
						case 0:
							decoded[count++] = value;
							if ((offset += chunkLength) < dataLength) {
								chunkLength = data.charAt(offset);
								break;
							}

							messages8 = decoded;
							break outer;
						default:
							decoded[count++] = value;
							if ((offset += chunkLength) < dataLength) {
								chunkLength = data.charAt(offset);
								continue outer;
							}

							data = "";
							dataLength = "".length();
							chunkLength = '\u0002';
							offset = -1;
							break;
						}

						key = 92;
						++offset;
						chunk = data.substring(offset, offset + chunkLength);
						stage = 0;
						break;
					}

					int mask;
					switch(pos % 7) {
					case 0:
						mask = 71;
						break;
					case 1:
						mask = 107;
						break;
					case 2:
						mask = 66;
						break;
					case 3:
						mask = 1;
						break;
					case 4:
						mask = 124;
						break;
					case 5:
						mask = 104;
						break;
					default:
						mask = 112;
						break;
					}

					chars[pos] = (char)(chars[pos] ^ (key ^ mask));
					++pos;
				}
			}
		}
	}
}
