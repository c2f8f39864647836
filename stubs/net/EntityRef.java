// Stand-in for the host game engine's multi-part entity owner interface (not rebuilt here).
package net;

public interface EntityRef {
}
