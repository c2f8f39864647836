/*
 * Defines a fixed set of categories. Each one is stored by id in the shared VALUES table when its
 * constructor runs, and takes its name from the NAMES string table. The static block must fill
 * NAMES before it creates any instance, because every name comes from that table. Flags are then
 * set through the private chained setters. byName and resolve look up instances afterwards.
 */
package net;

public class Category2 {
	public static final Category2 VALUES[] = new Category2[16];
	public static final Category2 ALPHA;
	public static final Category2 BETA;
	public static final Category2 GAMMA;
	public static final Category2 DELTA;
	public static final Category2 EPSILON;
	public static final Category2 ZETA;
	public static final Category2 ETA;
	private final int id;
	private final String name;
	private final int level;
	private boolean enabled, locked, marked;

	private Category2(int id, String name) {
		this(id, name, 0);
	}

	private Category2(int id, String name, int random) {
		this.name = name;
		this.level = random;
		enabled = true;
		this.id = id;
		// The id must be below 16, and a repeated id would overwrite the earlier entry. ETA's id
		// of 8 leaves slots 6 and 7 null.
		VALUES[id] = this;
	}

	public String getName() {
		return name;
	}

	public String getPrefixedName() {
		return new StringBuilder(NAMES[3]).append(name).toString();
	}

	public String getFullName() {
		return new StringBuilder(String.valueOf(getPrefixedName())).append(NAMES[8]).toString();
	}

	public int getLevel() {
		return level;
	}

	public Category2 resolve(int random) {
		// Only ALPHA with 0 maps to another instance, ETA; every other call returns this.
		if(this == ALPHA && random == 0) {
			return Category2.ETA;
		}
		return this;
	}

	private Category2 setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	private Category2 setLocked() {
		this.locked = true;
		return this;
	}

	public boolean isLocked() {
		return locked;
	}

	public static Category2 byName(String name) {
		// Scans case-insensitively in id order and skips empty slots; returns the first match, or
		// null if none matches.
		for(int i = 0; i < VALUES.length; i++) {
			if(VALUES[i] == null) {
				continue;
			} else if(VALUES[i].name.equalsIgnoreCase(name)) {
				return VALUES[i];
			}
		}
		return null;
	}

	public int getId() {
		return id;
	}

	public boolean isMarked() {
		return marked;
	}

	private Category2 setMarked() {
		marked = true;
		return this;
	}

	private static final String NAMES[];
	static {
		final String[] strings = new String[9];
		int count = 0;
		String data = "";
		int len = data.length();
		// length of the first chunk, the following lengths are stored in the data
		int chunkLength = 11;
		int keyA = 80;
		int j = -1;
		boolean secondPart = false;
		while(true) {
			j++;
			final char[] chars = data.substring(j, j + chunkLength).toCharArray();
			for(int k = 0; k < chars.length; k++)
				chars[k] ^= (keyA ^ (k % 7 == 0 ? 8 : k % 7 == 1 ? 48 : k % 7 == 2 ? 116 : k % 7 == 3 ? 29 : k % 7 == 4 ? 83 : k % 7 == 5 ? 17 : 23));
			strings[count++] = new String(chars).intern();
			if((j += chunkLength) < len) {
				// The char right after each chunk gives the length of the next chunk.
				chunkLength = data.charAt(j);
				continue;
			}
			if(secondPart) {
				break;
			}
			// The second pass appends to the same array using key 42, and the loop ends once its
			// data runs out.
			secondPart = true;
			data = "";
			len = data.length();
			chunkLength = 11;
			keyA = 42;
			j = -1;
		}
		NAMES = strings;
		ALPHA = new Category2(0, NAMES[6], 1).setLocked();
		BETA = new Category2(1, NAMES[2]);
		GAMMA = new Category2(2, NAMES[7]);
		DELTA = new Category2(3, NAMES[5]).setMarked();
		EPSILON = new Category2(4, NAMES[1]);
		ZETA = new Category2(5, NAMES[4]);
		ETA = new Category2(8, NAMES[0], 0).setEnabled(false);
	}
}
