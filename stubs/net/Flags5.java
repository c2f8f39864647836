// Stand-in for the host game engine's guard flag holder.
package net;

public class Flags5 {
}
