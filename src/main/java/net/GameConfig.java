/*
 * Keeps a static mode and level with plain accessors; modeCode gives 87 when mode is 0, otherwise
 * 0.
 */
package net;

public class GameConfig {
	private static int mode;
	private static int level = 0;

	static {
		setMode(0);
	}

	public static int getLevel() {
		return level;
	}

	public static void setLevel(int newLevel) {
		level = newLevel;
	}

	public static void setMode(int newMode) {
		mode = newMode;
	}

	public static int getMode() {
		return mode;
	}

	public static int modeCode() {
		return getMode() == 0 ? 87 : 0;
	}
}
