// Stand-in for the host game engine's multi resource manager (not rebuilt here).
package net;

public class MultiResourceManager {
}
