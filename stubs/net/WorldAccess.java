// Stand-in for the host game engine's baked block model.
package net;

public interface WorldAccess {
}
