/*
 * Fixed-capacity circular buffer of one element type, guarded by a read-write lock. push stores an
 * item at head and advances head modulo capacity, overwriting the oldest item once the buffer is
 * full. toArray copies the held items oldest first.
 */
package net;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RingBuffer2
{
	private final Class type;
	private final Object[] items;
	private final ReadWriteLock lock = new ReentrantReadWriteLock();
	private int head;
	private int count;

	public RingBuffer2(Class type, int capacity)
	{
		this.type = type;
		this.items = (Object[])Array.newInstance(type, capacity);
	}

	public Object push(Object item)
	{
		String[] strings = StringTable.entries();
		this.lock.writeLock().lock();

			this.items[this.head] = item;
			// capacity() takes the read lock while this thread holds the write lock, which
			// ReentrantReadWriteLock permits.
			this.head = ((this.head + 1) % capacity());

			if (strings == null) {
				return this;
			}

			if (this.count < capacity()) {
				this.count += 1;
			}

			this.lock.writeLock().unlock();

			return item;
	}

	public int capacity()
	{
		this.lock.readLock().lock();

		int cap = this.items.length;

		this.lock.readLock().unlock();

		return cap;
	}

	public Object[] toArray() {
		String[] strings = StringTable.entries();
		Object[] result = (Object[])Array.newInstance(this.type, this.count);

		this.lock.readLock().lock();

			int i = 0;
			boolean bln = strings != null;
			while (true) {
				if (bln) {
					if (i < this.count) {
						bln = false;
						continue;
					}

					if (strings != null) {
						this.lock.readLock().unlock();

						return result;
					}
				}

				// Starts count slots behind head. With capacity 4 after six pushes, head is 2 and
				// count is 4, so i=0 gives (2-4)%4 = -2, shifted to 2, then 3, 0 and 1.
				int idx = (this.head - this.count + i) % capacity();

				if (strings != null) {
					if (idx < 0) {
						idx += capacity();
					}

					result[i] = this.items[idx];
				}

				i++;
				bln = true;
			}
	}
}
