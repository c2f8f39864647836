package net;

import com.google.common.collect.Maps;

import java.util.Map;

class ToggleLabelProvider extends KeyedMapBuilder {
	final GenHelper owner;

	ToggleLabelProvider(GenHelper genreg) {
		this.owner = genreg;
	}

	@Override
	protected ResourceId createEntry( BlockState key) {
		Map model = Maps.newLinkedHashMap(key.getProperties());
		String facing = OptionKeys.VARIANT.getName((BlockStateValue) model.remove(OptionKeys.VARIANT));
		model.remove(OptionKeys.TOGGLE);

		boolean value = (Boolean) key.getValue(OptionKeys.TOGGLE);
		String fill = value ? strings[1] : strings[2];

		return new ResourceId(facing + strings[0], fill);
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
					key = 8;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 104;
					break;
				case 3:
					key = 89;
					break;
				case 4:
					key = 120;
					break;
				case 5:
					key = 104;
					break;
				default:
					key = 110;
					break;
				}
				c[j1] = (char) (c[j1] ^ (93 ^ key));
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
