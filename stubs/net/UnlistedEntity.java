// Stand-in for the host game engine's unlisted entity marker (not rebuilt here).
package net;

public interface UnlistedEntity {
}
