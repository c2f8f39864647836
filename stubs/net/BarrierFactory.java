// Stand-in for the host game engine's barrier factory (not rebuilt here).
package net;

public class BarrierFactory {
}
