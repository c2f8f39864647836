/*
 * A Callable that, when called, returns the processor-info string from
 * GlBridge.getProcessorInfo().
 */
package net;

import java.util.concurrent.Callable;

class VersionCallable implements Callable {
	final Minecraft2 source;

	VersionCallable(Minecraft2 source) {
		this.source = source;
	}

	public String getVersion() {
		return GlBridge.getProcessorInfo();
	}

	@Override
	public Object call() throws Exception {
		return getVersion();
	}
}
