// Stand-in for the host game engine's base.
package net;

public class Ladder {
}
