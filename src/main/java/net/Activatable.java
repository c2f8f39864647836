/*
 * Adds an active-state query to a type that both ticks and carries world-border state.
 */
package net;

public interface Activatable extends WorldBorderState, Tickable2 {
     boolean isActive();
}
