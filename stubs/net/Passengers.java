// Stand-in for the host game engine's passenger collection (not rebuilt here).
package net;

public interface Passengers {

    Object collectEnabled();

    Object getEntrySet();
}
