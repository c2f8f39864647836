/*
 * Declares a single no-argument tick method for types that can be ticked.
 */
package net;

public interface Tickable2
{
    void tick();
}
