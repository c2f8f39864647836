/*
 * Wraps an insertion-ordered LinkedHashMap so that keys are stored and looked up in lower case,
 * making String keys that differ only by case share one entry. Lookup and removal lowercase
 * key.toString(), while put and putAll cast keys to String and go through putIgnoreCase. Values,
 * sizes and views come straight from the delegate.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map
{
	private final Map delegate;

	public CaseInsensitiveMap()
	{
		this.delegate = Maps.newLinkedHashMap();
	}

	@Override
	public int size()
	{
		return this.delegate.size();
	}

	@Override
	public boolean isEmpty()
	{
		return this.delegate.isEmpty();
	}

	@Override
	public boolean containsKey(Object key)
	{
		// A null key throws NullPointerException here, as in get and remove, because toString is
		// called on it.
		return this.delegate.containsKey(key.toString().toLowerCase());
	}

	@Override
	public boolean containsValue(Object value)
	{
		return this.delegate.containsValue(value);
	}

	@Override
	public Object get(Object key)
	{
		return this.delegate.get(key.toString().toLowerCase());
	}

	@Override
	public Object put(Object key, Object value)
	{
		return this.putIgnoreCase((String)key, value);
	}

	public Object putIgnoreCase(String key, Object value)
	{
		return this.delegate.put(key.toLowerCase(), value);
	}

	@Override
	public Object remove(Object key)
	{
		return this.delegate.remove(key.toString().toLowerCase());
	}

	@Override
	public void putAll(Map map)
	{
		Iterator entries = map.entrySet().iterator();
		String[] strings = PlayerList.getStrings();
		int checkNext;

		if (strings == null)
		{
			checkNext = 0;
		}
		else
		{
			checkNext = 1;
		}

		while (checkNext == 0 || entries.hasNext())
		{
			Entry entry = (Entry)entries.next();
			this.putIgnoreCase((String)entry.getKey(), entry.getValue());
			checkNext = 1;
		}
	}

	@Override
	public void clear()
	{
		this.delegate.clear();
	}

	@Override
	public Set keySet()
	{
		// Keys in this view are the lowercased forms, not the case first passed to put.
		return this.delegate.keySet();
	}

	@Override
	public Collection values()
	{
		return this.delegate.values();
	}

	@Override
	public Set entrySet()
	{
		return this.delegate.entrySet();
	}
}
