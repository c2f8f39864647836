// Stand-in for the host engine's dispenser behaviour for the experience bottle (not rebuilt here): it dispenses the item as the base does.
package net;

class ExperienceBottleBehavior extends BaseEffect {
}
