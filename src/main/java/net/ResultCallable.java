/*
 * A Callable whose call returns GlBridge.getProcessorInfo(), so the lookup runs only when the
 * caller invokes it.
 */
package net;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable
{
	@Override
	public Object call() throws Exception
	{
		return GlBridge.getProcessorInfo();
	}
}
