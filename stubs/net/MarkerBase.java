// Stand-in for the host game engine's marker interface (the project's Marker3 extends it).
package net;

public interface MarkerBase {
}
