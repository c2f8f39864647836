// Stand-in for the host game engine's string helpers.
package net;

public class NameUtil {
}
