// Stand-in for the host game engine's double-valued box.
package net;

public class Bounds {
}
