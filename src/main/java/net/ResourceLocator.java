/*
 * Serves resources from the class path through Class.getResourceAsStream, so relative names
 * resolve under package net and missing ones give null.
 */
package net;

import java.io.InputStream;

public class ResourceLocator implements ResourceLoader2 {	
	public ResourceLocator() {
	}
	
	@Override
	public void close() {
	}

	@Override
	public InputStream openStream(String name) {
		return ResourceLocator.class.getResourceAsStream(name);
	}

	@Override
	public String getName() {
		return ConfigFlags.defaultResourceName;
	}

	@Override
	public boolean hasResource(String name) {
		return false;
	}
}
