// Stand-in for a host game engine marker interface that ResourceMarker extends (not rebuilt here).
package net;

public interface WorldContainer {
}
