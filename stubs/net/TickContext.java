// Stand-in for the host game engine's tick context.
package net;

public class TickContext {
}
