/*
 * Declares a subtype of WorldContainer that adds no members of its own.
 */
package net;

public interface ResourceMarker extends WorldContainer {
}
