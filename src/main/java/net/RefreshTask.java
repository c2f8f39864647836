/*
 * Runs one pass that refreshes every player known to the owning server's player manager. It works
 * on a snapshot list of the players, so updates made during the pass do not change what is
 * iterated. Each player is handed back to the same manager's updatePlayer in list order.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;

class RefreshTask implements Runnable {
	private static final String lookupKey;
	final LanServer owner;

	// Decodes the key from its encoded string.
	static {
		char[] chars = "".toCharArray();
		int count = chars.length;
		char[] work = chars;
		int seed = 92;
		int index = 0;
		while (true) {
			int endCount = count;
			char[] work2 = work;
			int seedTmp = seed;
			count = endCount;
			if (endCount <= index) {
				String interned = new String(work).intern();
				int unusedLen = count;
				lookupKey = interned;
				String keyCopy = lookupKey;
				break;
			}
			char[] arr = work;
			int seedCopy = seed;
			int idx = index;
			char ch = arr[idx];
			int mask;
			switch (index % 7) {
				case 0:
					mask = 78;
					break;
				case 1:
					mask = 50;
					break;
				case 2:
					mask = 96;
					break;
				case 3:
					mask = 65;
					break;
				case 4:
					mask = 71;
					break;
				case 5:
					mask = 84;
					break;
				default:
					mask = 119;
					break;
			}
			// Each character is XORed with seed 92 combined with the mask picked by index % 7.
			arr[idx] = (char) (ch ^ (seedCopy ^ mask));
			index++;
		}
	}

	RefreshTask(LanServer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The starting flag depends on whether the server state is non-null. When it is non-null,
		// the first pass checks hasNext before taking an element. The run returns only when
		// hasNext is false.
		boolean debug = LanServer.getState() != null;
		Iterator<RemotePlayer> iterator = Lists.newArrayList(this.owner.getPlayerManager().getPlayers()).iterator();
		// Alternates between checking for a next element and updating it.
		while (true) {
			if (debug) {
				if (!iterator.hasNext()) return;
				debug = false;
				continue;
			}
			RemotePlayer remotePlayer = iterator.next();
			this.owner.getPlayerManager().updatePlayer(remotePlayer);
			debug = true;
		}
	}
}
