/*
 * Runnable that removes one ChunkBuildTask from its dispatcher's pending tasks when it runs, so
 * the removal can be queued and run later.
 */
package net;

class RemoveEntryTask implements Runnable {
	final ChunkBuildDispatcher owner;
	private final ChunkBuildTask entry;

	RemoveEntryTask(ChunkBuildDispatcher owner, ChunkBuildTask entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public void run() {
		ChunkBuildDispatcher.getPendingTasks(owner).remove(entry);
	}
}
