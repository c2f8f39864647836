// Stand-in for the host game engine's shared string-table guard holder.
package net;

public class StringTable {
}
