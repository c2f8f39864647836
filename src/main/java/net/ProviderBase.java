/*
 * Abstract base for producers that build a Tag on demand, where creating it may throw
 * LoadException3.
 */
package net;

abstract class ProviderBase {

	protected String label;

	public abstract Tag create() throws LoadException3;

}
