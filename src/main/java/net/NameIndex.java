/*
 * Maps the keys given by Named.key to Named entries. An index is built from a collection of
 * entries, by merging several indexes' maps, or from JSON through GSON. The RegionData2 flags
 * decide how each constructor starts iterating and whether getEntry throws on a missing key.
 */
package net;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NameIndex {

	/**
	 * ListMapDeserializer builds NameIndex objects and EntryDeserializer builds ChunkKey values
	 * for read.
	 */
	static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(NameIndex.class,
					new ListMapDeserializer())
			.registerTypeAdapter(ChunkKey.class,
					new EntryDeserializer()).create();

	public static NameIndex read(Reader reader) {
		return GSON.fromJson(reader, NameIndex.class);
	}

	private final Map entries;

	public NameIndex(Collection index) {
		boolean debug = RegionData2.isDebug();
		entries = Maps.newHashMap();
		// without the flag the first element is read without a hasNext check
		boolean skipCheck = !debug;
		for (Iterator iterator = index.iterator(); skipCheck
				|| iterator.hasNext(); skipCheck = false) {
			Named entry = (Named) iterator.next();
			// Entries with the same key overwrite earlier ones, so the last wins.
			entries.put(Named.key(entry), entry);
		}
	}

	public NameIndex(List indexedFiles) {
		boolean release = RegionData2.isRelease();
		entries = Maps.newHashMap();
		// with the flag the first element is read without a hasNext check
		boolean skipCheck = release;
		for (Iterator iterator = indexedFiles.iterator(); skipCheck
				|| iterator.hasNext(); skipCheck = false) {
			NameIndex list = (NameIndex) iterator.next();
			// Later indexes replace earlier entries that share a key.
			entries.putAll(list.entries);
		}
	}

	public Named getEntry(String slug) {
		boolean c = RegionData2.isDebug();
		Named entry = (Named) entries.get(slug);
		// In debug mode a missing key throws MissingEntryException; otherwise null is returned.
		if (Boolean.valueOf(c).booleanValue()) {
			if (entry != null)
				return entry;
			throw new MissingEntryException(this);
		}
		return entry;
	}

	@Override
	public boolean equals(Object other) {
		boolean debug = RegionData2.isDebug();
		if (Boolean.valueOf(debug).booleanValue()) {
			if (this == other)
				return true;
			if (!(other instanceof NameIndex))
				return false;
		} else {
			return this instanceof NameIndex;
		}
		NameIndex other1 = (NameIndex) other;
		return entries.equals(other1.entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}
}
