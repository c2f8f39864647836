/*
 * Marker interface that adds no members of its own to MarkerBase.
 */
package net;

public interface Marker3 extends MarkerBase {
}
