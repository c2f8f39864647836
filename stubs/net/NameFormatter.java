// Stand-in for the host game engine's player name formatting.
package net;

public class NameFormatter {
}
