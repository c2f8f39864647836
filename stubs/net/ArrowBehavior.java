// Stand-in for the host game engine's dispenser behaviour for arrows (not rebuilt here).
package net;

public class ArrowBehavior {
}
