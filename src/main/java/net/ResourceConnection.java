/*
 * Serves a URL connection by reading a resource through the game's resource manager instead of the
 * network.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ResourceConnection extends URLConnection {
	final ResourceStreamHandler owner;
	private final ResourceKey2 location;

	ResourceConnection(ResourceStreamHandler owner, URL url, ResourceKey2 location) {
		super(url);
		this.owner = owner;
		this.location = location;
	}

	/**
	 * This is a no-op, because getInputStream opens the resource itself on each call.
	 */
	@Override
	public void connect() throws IOException {
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return Minecraft2.getInstance().getResourceManager().getResource(this.location).getInputStream();
	}
}
