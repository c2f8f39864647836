package net;

import java.util.function.Supplier;

public class AliasedEntry extends ConfigEntry2 {
	
	/**
	 * Text that can be used to refer to this entry.
	 */
	private String primaryName;
	
	/**
	 * Other strings used to refer to this entry.
	 */
	private final String[] aliases;
	
	public AliasedEntry(String identifier, Module3 module, String alias, String[] derived) {
		super(identifier, module);
		this.primaryName = alias;
		this.aliases = derived;
	}
	
	/**
	 * Modifies the instance's name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		this.primaryName = name;
	}
	
	/**
	 * Returns the instance's name.
	 *
	 * @return the instance name
	 */
	public String getName6() {
		return this.primaryName;
	}

	/**
	 * Returns the instance's name as it is when asked, for settings shown only under some names.
	 *
	 * @return a supplier of the current name
	 */
	public Supplier<String> getCurrent() {
		return this::getName6;
	}
	
	/**
	 * Returns the derived handles.
	 *
	 * @return derived handles
	 */
	public String[] getAliases() {
		return this.aliases;
	}
	
	/**
	 * Checks if the instance matches a string.
	 *
	 * @param query string to match
	 * @return true, if query matches(anycase) the instance's name; false, otherwise.
	 */
	public boolean matchesIgnoreCase(String query) {
		return query.equalsIgnoreCase(primaryName);
	}
}
