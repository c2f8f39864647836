// Stand-in for the host game engine's array of 4-bit values.
package net;

public class NibbleArray {
}
