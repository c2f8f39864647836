/*
 * A Callable that yields an entity's toString at call time, keeping the GameSettings it was built
 * for. Its static text is computed once at class load from a stored char sequence.
 */
package net;

import java.util.concurrent.Callable;

class TextCallable2 implements Callable {

	private final Entity2 arg;

	TextCallable2(GameSettings gamesettings, Entity2 entity) {
		owner = gamesettings;
		arg = entity;
	}

	/**
	 * Throws NullPointerException if the entity given to the constructor was null.
	 */
	public String render() throws Exception {
		return arg.toString();
	}

	@Override
	public Object call() throws Exception {
		return render();
	}

	private static final String text;

	static {
		// decodes the stored text
		char[] chars = "".toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
			case 0:
				mask = 118;
				break;

			case 1:
				mask = 107;
				break;

			case 2:
				mask = 113;
				break;

			case 3:
				mask = 46;
				break;

			case 4:
				mask = 118;
				break;

			case 5:
				mask = 73;
				break;

			default:
				mask = 96;
				break;
			}
			// Each char is XOR-ed with 34 combined with a mask chosen by j % 7, so the mask
			// pattern repeats every 7 chars.
			chars[j] = (char) (chars[j] ^ (34 ^ mask));
		}

		text = new String(chars).intern();
	}

	final GameSettings owner;
}
