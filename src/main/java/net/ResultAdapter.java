/*
 * Converts a ResourceInfo to and from a JSON object holding a nested element and an int. Gson's
 * untyped serialize and deserialize cast or delegate to serializeResult and deserializeResult, and
 * every property name and error message comes from strings7.
 */
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ResultAdapter extends StringTable2 implements JsonSerializer {

	public ResourceInfo deserializeResult(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
		final JsonObject jsonRoot = element.getAsJsonObject();

		// The element is checked before the int is read; a null result throws with strings7[0] as
		// the message.
		final Element elementHandle = context.<Element>deserialize(jsonRoot.get(strings7[5]), Element.class);

		if (elementHandle != null) {
			int strFromFrag = JsonHelper2.getInt(jsonRoot, strings7[4]);
			return new ResourceInfo(elementHandle, strFromFrag);
		} else {
			throw new JsonParseException(strings7[0]);
		}

	}

	public JsonElement serializeResult(ResourceInfo result, Type type, JsonSerializationContext context) {
		final JsonObject jsonRoot = new JsonObject();
		// Integer.valueOf boxes the index for addProperty, which takes a Number.
		jsonRoot.addProperty(strings7[2], Integer.valueOf(result.getIndex()));
		// The resource goes through the context, so Gson's adapter for its type shapes the nested
		// JSON.
		jsonRoot.add(strings7[3], context.serialize(result.getResource()));
		return jsonRoot;
	}

	@Override
	public String getTypeName() {
		return strings7[1];
	}

	public JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
		// A source that isn't a ResourceInfo throws ClassCastException.
		return serializeResult((ResourceInfo) source, type, context);
	}

	public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
		return deserializeResult(element, type, context);
	}

	private static final String[] strings7;

	// Decodes the string table used by this class
	static {
		// Six slots; e.g. j = 1 in the first block uses mask 102 and XORs with 4 ^ 102 = 98.
		String[] decoded = new String[6];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		int chunkLength = 28;
		int index = -1;
		int key = 4;
		boolean secondPart = false;

		while (true) {
			index++;
			char[] chars = data.substring(index, index + chunkLength).toCharArray();

			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 29;
						break;
					case 1:
						mask = 102;
						break;
					case 2:
						mask = 71;
						break;
					case 3:
						mask = 102;
						break;
					case 4:
						mask = 11;
						break;
					case 5:
						mask = 2;
						break;
					default:
						mask = 48;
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
			chunkLength = 11;
			index = -1;
			key = 24;
			secondPart = true;
		}

		strings7 = decoded;
	}
}
