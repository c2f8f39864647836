// Stand-in for the host game engine's secondary entity filter (not rebuilt here).
package net;

public class SecondaryFilter {
}
