/*
 * Keeps a list of named, timestamped entries keyed by resolved "ip:port", refreshing or appending
 * one per register call. Every public method synchronizes on the instance, so the list and the
 * running flag share one lock.
 */
package net;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ConnectionRegistry {
	private List entries = Lists.newArrayList();
	boolean running;

	public synchronized boolean isRunning() {
		return running;
	}

	public synchronized void stop() {
		running = false;
	}

	/**
	 * A read-only view of the live list, not a snapshot.
	 */
	public synchronized List getEntries() {
		return Collections.unmodifiableList(entries);
	}

	/**
	 * Refreshes the entry keyed by "host:port" if one exists, otherwise adds a new one
	 * and marks the registry as running.
	 */
	public synchronized void register(String addressAndPort, InetAddress address) {
		boolean found = false;
		String name = AddressUtil.getName(addressAndPort);
		String port = AddressUtil.getPort(addressAndPort);

		// Input without a port adds nothing and leaves running unchanged.
		if (port == null) {
			return;
		}

		port = address.getHostAddress() + ":" + port;
		Iterator iterator = entries.iterator();

		try {
			while (iterator.hasNext()) {
				StampedName stampedname = (StampedName) iterator.next();

				if (!stampedname.getValue().equals(port)) {
					continue;
				}

				// The first matching entry only gets its timestamp refreshed.
				stampedname.resetTimestamp();
				found = true;
				break;
			}
		} catch (WrappedReportException wre_) {
			throw unwrap(wre_);
		}

		try {
			if (found) {
				return;
			}

			entries.add(new StampedName(name, port));
		} catch (WrappedReportException wre_) {
			throw unwrap(wre_);
		}

		// Reached only after a new entry is appended.
		running = true;
	}

	private static WrappedReportException unwrap(WrappedReportException wre) {
		return wre;
	}
}
