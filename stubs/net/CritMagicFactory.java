// Stand-in for the host game engine's crit magic factory (not rebuilt here).
package net;

public class CritMagicFactory {
}
