// Stand-in for the host game engine's string table holder interface (not rebuilt here).
package net;

public interface StringTableHolder {
}
