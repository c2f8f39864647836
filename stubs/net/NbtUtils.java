// Stand-in for the host game engine's NBT helpers.
package net;

public class NbtUtils {
}
