/*
 * Runs one background thread at minimum priority, started when the class initializes. The thread
 * keeps scanning a synchronized list of Finishable tasks and removes entries according to isDone.
 * enqueue adds a task only if it is not already present and counts each addition; each removal is
 * counted too. waitUntilIdle polls every 10 ms until the two counts match. While it waits, the
 * running flag cuts the per-item sleep in the scan from 10 ms to 0.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class TaskQueue implements Runnable {

	private final static TaskQueue instance;

	private List items = Collections.synchronizedList(Lists.newArrayList());
	private volatile long addCount;
	private volatile long removeCount;
	private volatile boolean running;
	private static final String threadName;

	private TaskQueue() {
		Thread thread = new Thread(this, threadName);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	public static TaskQueue getInstance() {
		return TaskQueue.instance;
	}

	@Override
	public void run() {
		while (true) {
			this.drainLoop();
		}
	}

	private void drainLoop() {
		// After a removal, i-- keeps the index on the element that shifted into the freed slot.
		for (int i = 0; i < this.items.size(); ++i) {
			Finishable item = (Finishable) this.items.get(i);

			if (!item.isDone()) {
				this.items.remove(i--);
				++this.removeCount;
			}

			try {
				Thread.sleep(this.running ? 0L : 10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Sleeping 25 ms while the list is empty keeps the thread from spinning.
		if (this.items.isEmpty()) {
			try {
				Thread.sleep(25L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void enqueue(Finishable task) {
		// A task already in the list is ignored, so addCount counts only entries actually added.
		boolean containsTasks = this.items.contains(task);

		if (!containsTasks) {
			++this.addCount;
			this.items.add(task);
		}
	}

	public void waitUntilIdle() throws InterruptedException {
		this.running = true;

		// blocks until every queued task has been removed again
		while (this.addCount != this.removeCount) {
			Thread.sleep(10L);
		}

		this.running = false;
	}

	static {
		char[] ch = "".toCharArray();
		int seed = 110;

		for (int index = 0; index < ch.length; ++index) {
			int key;

			switch (index % 7) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 90;
					break;
				case 2:
					key = 94;
					break;
				case 3:
					key = 16;
					break;
				case 4:
					key = 33;
					break;
				case 5:
					key = 90;
					break;
				default:
					key = 73;
			}

			ch[index] = (char) (ch[index] ^ (seed ^ key));
		}

		threadName = (new String(ch)).intern();
		// The instance is built after threadName is set, because the constructor names its thread
		// with it.
		instance = new TaskQueue();
	}
}
