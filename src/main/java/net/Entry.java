/*
 * Pairs a Goal and its index with the TaskScheduler that owns it, which is fixed at construction.
 */
package net;

class Entry {
	public int index;
	public Goal value;
	final TaskScheduler owner;

	public Entry(TaskScheduler scheduler, int index, Goal value) {
		owner = scheduler;
		this.index = index;
		this.value = value;
	}
}
