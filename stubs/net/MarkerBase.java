// Stand-in for the host game engine's marker interface.
package net;

public interface MarkerBase {
}
