// Stand-in for the host game engine's array helpers.
package net;

public class ArrayUtils2 {
}
