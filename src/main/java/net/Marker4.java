/*
 * An empty interface: implementing it requires no methods and brings in no constants.
 */
package net;

public interface Marker4 {
}
