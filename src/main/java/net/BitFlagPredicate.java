package net;

import com.google.common.base.Predicate;

class BitFlagPredicate implements Predicate{

	public boolean matchesFlags(WoodType enumlogtype) {
		String flag = WoodType.getFlag();
		int metadata = enumlogtype.getMetadata();

		if (flag == null) {
			return (metadata & 1) != 0;
		}
		return metadata >= 4;
	}

	@Override
	public boolean apply(Object obj) {
		return matchesFlags((WoodType)obj);
	}
}
