package net;

/**
 * Marker interface.
 */
public interface Marker2 {
}
