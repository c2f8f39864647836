/*
 * A marker interface: an Iterable that adds no members of its own.
 */
package net;

public interface Walkable extends Iterable {
}
