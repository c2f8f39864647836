package net;

import java.util.concurrent.Callable;

/**
 * Produces a source connection's string form when invoked, for deferred or executor-driven use.
 */
class SourceCallable implements Callable
{
	final NetworkServer owner;
	private final Connection2 source;
	
	SourceCallable(NetworkServer server, Connection2 source)
	{
		owner = server;
		this.source = source;
	}
	public String describeSource() throws Exception
	{
		return source.toString();
	}
	
	@Override
	public Object call()throws Exception{
		return describeSource();
	}
}
