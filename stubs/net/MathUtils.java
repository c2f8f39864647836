// Stand-in for the host game engine's math helpers.
package net;

public class MathUtils {
}
