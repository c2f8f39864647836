// Stand-in for the host game engine's guard holder.
package net;

public class Guard {
}
