// Stand-in for the host game engine's placed entity dispenser behaviour (not rebuilt here).
package net;

public class PlacedEntityBehavior extends BaseEffect {
}
