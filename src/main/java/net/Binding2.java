/*
 * Pairs a living entity and a slot index with the village that owns them.
 */
package net;

class Binding2 {
	public LivingEntity target;
	public int slot;

	final Village owner;

	Binding2(final Village parent, final LivingEntity villageAgressor, int index) {
		this.owner = parent;
		this.target = villageAgressor;
		this.slot = index;
	}
}
