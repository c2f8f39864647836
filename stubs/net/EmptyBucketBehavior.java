// Stand-in for the host engine's dispenser behaviour for the empty bucket (not rebuilt here): it dispenses the item as the base does.
package net;

class EmptyBucketBehavior extends BaseEffect {
}
