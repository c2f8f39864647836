/*
 * Adds and removes Telemetry entries; size() returns a boolean.
 */
package net;

public interface ItemBag
{
    void add(final Telemetry p0);

    void remove(final Telemetry p0);

    boolean size();
}
