/*
 * Wraps a resource's location, name and data stream, with an optional second stream holding JSON
 * metadata. The metadata stream is read and parsed only when getMetadata is first called, and the
 * resulting object is handed with each requested name to the resolver. Equality and hashing use
 * only the name and location, so two instances with different streams but the same name and
 * location are equal.
 */
package net;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class LazyJsonResource implements Resource2 {

	private final Map cache = Maps.newHashMap();
	private final String name;
	private final ResourceKey2 source;
	private final InputStream dataStream;
	private final InputStream indexStream;
	private final JsonParser2 resolver;
	/**
	 * Marks that a parse of the index stream has been attempted, even if it failed.
	 */
	private boolean loaded;
	private JsonObject json;

	public LazyJsonResource(String name, ResourceKey2 source, InputStream dataStream, InputStream indexStream, JsonParser2 resolver) {
		this.name = name;
		this.source = source;
		this.dataStream = dataStream;
		this.indexStream = indexStream;
		this.resolver = resolver;
	}

	@Override
	public ResourceKey2 getLocation() {
		return this.source;
	}

	@Override
	public InputStream getInputStream() {
		return this.dataStream;
	}

	@Override
	public boolean hasMetadata() {
		return this.indexStream != null;
	}

	@Override
	public AnimationMeta getMetadata(String name) {
		// Without an index stream there is no metadata, so null is returned before any parsing.
		if (!this.hasMetadata()) return null;
		// The index stream is parsed only once, on the first lookup.
		if (this.json == null && !this.loaded) {
			// The flag is set before parsing, so if parsing throws, json stays null and later
			// calls skip the parse and pass null json to the resolver.
			this.loaded = true;
			BufferedReader bufferedreader = null;

			try {
				bufferedreader = new BufferedReader(new InputStreamReader(this.indexStream));
				this.json = new JsonParser().parse(bufferedreader).getAsJsonObject();
			}
			finally {
				IOUtils.closeQuietly(bufferedreader);
			}
		}

		// The cache is checked first, and the resolver runs only when it has no entry for this
		// name.
		AnimationMeta resource = (AnimationMeta)this.cache.get(name);
		if (resource == null) {
			resource = this.resolver.resolve(name, this.json);
		}

		return resource;
	}

	@Override
	public String getSourceName() {
		return this.name;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		else if (!(obj instanceof LazyJsonResource)) return false;
		else {
			LazyJsonResource meta = (LazyJsonResource)obj;
			// Two null names or two null sources count as equal, so instances with null fields can
			// still compare equal.
			return (this.source != null ? !this.source.equals(meta.source) : meta.source != null) ? false : ((this.name != null ? !this.name.equals(meta.name) : meta.name != null) ? false : true);
		}
	}

	@Override
	public int hashCode() {
		// A null name or source adds 0, so when both are null the hash is 31 * 0 + 0 = 0.
		int k = this.name != null ? this.name.hashCode() : 0;
		return 31 * k + (this.source != null ? this.source.hashCode() : 0);
	}
}
