// Stand-in for the host game engine's read access to blocks by position.
package net;

public interface WorldAccess2 {
}
