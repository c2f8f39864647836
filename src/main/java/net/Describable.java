/*
 * Exposes a single display-name accessor for implementing types.
 */
package net;

public interface Describable {
	String getDisplayName();
}
