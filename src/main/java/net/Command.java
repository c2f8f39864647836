/*
 * Base type for chat commands: each subclass supplies a name, its aliases and an execute handler
 * for the split arguments, and a static string array is shared through setCache and getCache,
 * created with four null slots at class load if it is still unset.
 */
package net;

public abstract class Command {
	
	private static String[] cache;
	
	public abstract String getName();
	
	public abstract String[] getAliases();
	
	public abstract void execute(final String[] args) throws Exception;

	public static void setCache(String[] cache) {
		Command.cache = cache;
	}

	public static String[] getCache() {
		return cache;
	}
	static {
		if (Command.getCache() == null) {
			Command.setCache(new String[4]);
		}
	}
}
