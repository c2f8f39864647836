/*
 * Contract for a named stream source that is looked up by url and closable.
 */
package net;

import java.io.InputStream;

public interface ResourceLoader2 {
	String getName();

	InputStream openStream(String url);

	boolean hasResource(String url);

	void close();
}
