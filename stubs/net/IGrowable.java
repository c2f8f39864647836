// Stand-in for the host game engine's igrowable (not rebuilt here).
package net;

public interface IGrowable {
}
