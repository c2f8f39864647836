// Stand-in for the host game engine's crit factory (not rebuilt here).
package net;

public class CritFactory {
}
