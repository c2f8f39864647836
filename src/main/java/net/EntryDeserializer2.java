/*
 * Reads a JSON object into a CollectionHolder of KeyedLabel entries, one per member; each member's
 * value must be an object with two string fields and an optional boolean that defaults to false.
 * Gson's deserialize just calls parseEntries. An empty label or name, or an entry the set already
 * holds, ends parsing with a JsonParseException whose message wraps the member key; field names
 * and messages come from strings6.
 */
package net;

import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class EntryDeserializer2 extends StringTable2 {

	@Override
	public String getTypeName() {
		return strings6[7];
	}

	public CollectionHolder parseEntries(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
		final JsonObject json = element.getAsJsonObject();
		// A HashSet, so whether two entries clash depends on KeyedLabel's equals and hashCode.
		final Set<KeyedLabel> set = Sets.<KeyedLabel>newHashSet();

		for (final Map.Entry<String, JsonElement> jsonSubElement : json.entrySet()) {
			final String key = jsonSubElement.getKey();
			final JsonElement data = jsonSubElement.getValue();

			final JsonObject subObject = JsonHelper2.getJsonObjectElement(data, strings6[3]);
			final String label = JsonHelper2.getString(subObject, strings6[2]);
			final String name = JsonHelper2.getString(subObject, strings6[9]);
			final boolean bool = JsonHelper2.getBooleanOrDefault(subObject, strings6[0], false);

			// All three fields are read first; an empty label is reported before an empty name.
			if (label.isEmpty())
				throw new JsonParseException(new StringBuilder().append(strings6[8]).append(key).append(strings6[6]).toString());

			if (name.isEmpty())
				throw new JsonParseException(new StringBuilder().append(strings6[5]).append(key).append(strings6[1]).toString());

			if (!set.add(new KeyedLabel(key, label, name, bool))) {
				throw new JsonParseException(new StringBuilder().append(strings6[10]).append(key).append(strings6[4]).toString());
			}
		}

		return new CollectionHolder(set);
	}

	public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
		return parseEntries(element, type, context);
	}

	private static final String[] strings6;

	// Decodes the string table used by this class
	static {
		// Eleven slots, filled by the same chunked XOR walk as the other tables, e.g. j = 3 uses
		// mask 31 and XORs with 15 ^ 31 = 16.
		String[] decoded = new String[11];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		int chunkLength = 13;
		int index = -1;
		int key = 15;
		boolean secondPart = false;

		while (true) {
			index++;
			char[] chars = data.substring(index, index + chunkLength).toCharArray();

			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 17;
						break;
					case 1:
						mask = 64;
						break;
					case 2:
						mask = 16;
						break;
					case 3:
						mask = 31;
						break;
					case 4:
						mask = 31;
						break;
					case 5:
						mask = 9;
						break;
					default:
						mask = 60;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();

			if ((index += chunkLength) < dataLength) {
				chunkLength = data.charAt(index);
				continue;
			}

			if (secondPart) {
				break;
			}

			// The second block is decoded with its own key
			data = "";
			dataLength = "".length();
			// After the second block ends, the loop exits through the secondPart check.
			chunkLength = 4;
			index = -1;
			key = 61;
			secondPart = true;
		}

		strings6 = decoded;
	}
}
