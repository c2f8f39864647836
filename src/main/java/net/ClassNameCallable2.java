package net;

import java.util.concurrent.Callable;

class ClassNameCallable2 implements Callable {
	final AbstractTileEntity owner;
	private static final String prefix;

	ClassNameCallable2(final AbstractTileEntity tile) {
		this.owner = tile;
	}

	public String buildName() throws Exception {
		return String.valueOf((String) AbstractTileEntity.getNameMap().get(this.owner.getClass()))
				+ ClassNameCallable2.prefix + this.owner.getClass().getCanonicalName();
	}

	@Override
	public Object call() throws Exception {
		return this.buildName();
	}

	static {
		prefix = decodePrefix();
	}

	// Removes the XOR mask from the separator text
	private static String decodePrefix() {
		final char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 37;
				break;
			case 1:
				mask = 86;
				break;
			case 2:
				mask = 59;
				break;
			case 3:
				mask = 123;
				break;
			case 4:
				mask = 33;
				break;
			case 5:
				mask = 81;
				break;
			default:
				mask = 113;
				break;
			}
			chars[index] = (char) (chars[index] ^ (60 ^ mask));
		}
		return new String(chars).intern();
	}
}
