// Stand-in for the host engine's dispenser behaviour for the pumpkin (not rebuilt here): it dispenses the item as the base does.
package net;

class PumpkinBehavior extends BaseEffect {
}
