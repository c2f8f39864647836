/*
 * Builds a Gson adapter for enum types by mapping each constant under a lower-case key and
 * wrapping that map in a MapTypeAdapter. Non-enum types get null, so Gson moves on to other
 * factories.
 */
package net;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;
import java.util.Map;

public class EnumTypeAdapterFactory implements TypeAdapterFactory
{
	public TypeAdapter create(Gson gson, TypeToken token)
	{
		String[] trTable = StringTable.getFlags();
		Class cls = token.getRawType();

		if (!cls.isEnum())
		{
			return null;
		}

		Map map = Maps.newHashMap();
		Object[] enums = cls.getEnumConstants();
		int length = enums.length;
		int index = 0;
		boolean check = trTable != null;

		// Maps each constant by its key, then wraps the map in an adapter
		while (true)
		{
			Object value;

			// With the table present, the loop alternates a bounds test with putting enums[index].
			// Once index reaches the length the adapter is returned, so an enum with no constants
			// gets an empty map.
			if (check)
			{
				if (index < length)
				{
					check = false;
					continue;
				}

				value = new MapTypeAdapter(this, map);

				if (trTable != null)
				{
					return (TypeAdapter) value;
				}
			} else
			{
				value = enums[index];
			}

			map.put(this.toKey(value), value);
			++index;
			check = true;
		}
	}

	private String toKey(Object object)
	{
		String[] trTable = StringTable.getFlags();

		Object objectInCase = object;

		// Enums are keyed by name() lower-cased with Locale.US, so a constant FOO_BAR gets the key
		// foo_bar whatever the default locale or any toString override.
		if (trTable != null && objectInCase instanceof Enum)
		{
			return ((Enum) object).name().toLowerCase(Locale.US);
		} else
		{
			return objectInCase.toString().toLowerCase(Locale.US);
		}
	}

	static String keyOf(EnumTypeAdapterFactory factory, Object object)
	{
		return factory.toKey(object);
	}
}
