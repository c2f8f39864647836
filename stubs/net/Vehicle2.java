// Stand-in for the host game engine's vehicle marker (not rebuilt here).
package net;

public interface Vehicle2 {
}
