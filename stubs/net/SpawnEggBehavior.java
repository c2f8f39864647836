// Stand-in for one of the host game engine's dispenser behaviours (not rebuilt here): it dispenses as the default behaviour does.
package net;

public class SpawnEggBehavior extends BaseEffect {
}
