package net;

import com.google.common.collect.Maps;

import java.util.Map;

class ToggleSuffixProvider extends KeyedMapBuilder {
	final GenHelper owner;

	ToggleSuffixProvider(GenHelper genreg) {
		this.owner = genreg;
	}

	@Override
	protected ResourceId createEntry( BlockState key) {
		Map map = Maps.newLinkedHashMap(key.getProperties());
		String prefix = OptionKeysAlt.VARIANT.getName((OptionValue) map.remove(OptionKeysAlt.VARIANT));
		map.remove(OptionKeys.TOGGLE);
		
		boolean value = (Boolean) key.getValue(OptionKeysAlt.TOGGLE);
		String fill = value ? strings[1] : strings[2];

		return new ResourceId(prefix + strings[0], fill);
	}
	
	private static final String[] strings;
	static{
		String[] stringarray = new String[3];
		int  i = 0;
		
		String s = "";
		int    j = s.length();
		int    k = 12;
		int    l = -1;

		while (true) {
			l++;
			char[] c = s.substring(l, l + k).toCharArray();
			for (int j1 = 0; j1 < c.length; j1++) {
				int key;
				switch (j1 % 7) {
				case 0:
					key = 39;
					break;
				case 1:
					key = 82;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 124;
					break;
				case 4:
					key = 100;
					break;
				case 5:
					key = 125;
					break;
				default:
					key = 127;
					break;
				}
				c[j1] = (char) (c[j1] ^ (41 ^ key));
			}
			stringarray[i++] = new String(c).intern();

			if ((l += k) < j) {
				k = s.charAt(l);
				continue;
			}
			break;
		}
		strings=stringarray;
	}

}
