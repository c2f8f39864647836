package net;

class BlockStyleMapper extends KeyedMapBuilder {
	final GenHelper owner;

	BlockStyleMapper(GenHelper genreg) {
		this.owner = genreg;
	}

	@Override
	protected ResourceId createEntry(BlockState key) {
		LineStyle style = (LineStyle) key.getValue(QuartzBlock.LINE_STYLE);

		switch (getOrdinalMap()[style.ordinal()]) {
		case 1:
		default:
			return new ResourceId(strings[7], strings[2]);
		case 2:
			return new ResourceId(strings[0], strings[8]);
		case 3:
			return new ResourceId(strings[1], strings[3]);
		case 4:
			return new ResourceId(strings[5], strings[6]);
		case 5:
			return new ResourceId(strings[5], strings[4]);
		}
	}
	
	private static final String[] strings;
	static{
		String[] stringarray = new String[9];
		int  i = 0;
		
		String s = "";
		int    j = s.length();
		int    k = 21;
		int    l = -1;

		outer:
		while (true) {
			// the first table is decoded with base 94, the second with base 47
			int base = 94;
			l++;
			String s1 = s.substring(l, l + k);
			int phase = -1;

			while (true) {
				char[] c = s1.toCharArray();
				for (int j1 = 0; j1 < c.length; j1++) {
					int key;
					switch (j1 % 7) {
					case 0:
						key = 6;
						break;
					case 1:
						key = 14;
						break;
					case 2:
						key = 112;
						break;
					case 3:
						key = 42;
						break;
					case 4:
						key = 49;
						break;
					case 5:
						key = 89;
						break;
					default:
						key = 35;
						break;
					}
					c[j1] = (char) (c[j1] ^ (base ^ key));
				}
				String s4 = new String(c).intern();

				switch (phase) {
				case 0:
					stringarray[i++] = s4;
					if ((l += k) < j) {
						k = s.charAt(l);
						break;
					}
					break outer;
				default:
					stringarray[i++] = s4;
					if ((l += k) < j) {
						k = s.charAt(l);
						continue outer;
					}
					s = "";
					j = s.length();
					k = 12;
					l = -1;
					break;
				}

				base = 47;
				l++;
				s1 = s.substring(l, l + k);
				phase = 0;
			}
		}
		strings=stringarray;
	}

	static int[] getOrdinalMap(){
		String[] flags = StringFlagStore.getFlags();
		int[] arrayOfInt = ordinalMap;

		if (flags != null) {
			if (arrayOfInt != null) {
				return arrayOfInt;
			}
			arrayOfInt = new int[LineStyle.values().length];
		}

		try {
			arrayOfInt[LineStyle.CHISELED.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			arrayOfInt[LineStyle.DEFAULT.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			arrayOfInt[LineStyle.LINES_X.ordinal()] = 4;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			arrayOfInt[LineStyle.LINES_Y.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			arrayOfInt[LineStyle.LINES_Z.ordinal()] = 5;
		} catch (NoSuchFieldError nosuchfielderror) {
		}

		ordinalMap = arrayOfInt;
		return arrayOfInt;
	}

	private static int[] ordinalMap;
}
