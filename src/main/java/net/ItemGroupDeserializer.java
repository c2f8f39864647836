package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public class ItemGroupDeserializer implements JsonDeserializer {
	private static final String[] lookupStrings;

	public ItemGroup parseItemGroup(JsonElement jsonElement, Type type,
			JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {
		int[] ordinalCache = ResourceLoader.getOrdinalCache();
		JsonObject jsonObject = JsonHelper2.getJsonObjectElement(
				jsonElement, lookupStrings[2]);
		ItemGroup group = new ItemGroup();
		group.setHidden(JsonHelper2.getBooleanOrDefault(jsonObject,
				lookupStrings[13], false));
		SoundCategory category = SoundCategory.byName(JsonHelper2
				.getStringOrDefault(jsonObject, lookupStrings[6],
						SoundCategory.MASTER.getName()));
		// without an ordinal cache only the hidden flag is read
		if (ordinalCache == null) {
			return group;
		}
		group.setCategory(category);
		Validate.notNull(category, lookupStrings[12], new Object[0]);
		if (jsonObject.has(lookupStrings[21])) {
			JsonArray jsonArray = JsonHelper2.getJsonArray(jsonObject,
					lookupStrings[11]);
			for (int n = 0; n < jsonArray.size(); n++) {
				JsonElement jsonElement2 = jsonArray.get(n);
				ExportSettings exportSettings = new ExportSettings();
				if (JsonHelper2.isStringElement(jsonElement2)) {
					exportSettings.setName(JsonHelper2
							.getStringElement(jsonElement2,
									lookupStrings[14]));
				} else {
					JsonObject jsonObject2 = JsonHelper2.getJsonObjectElement(
							jsonElement2, lookupStrings[0]);
					exportSettings.setName(JsonHelper2.getString(
							jsonObject2, lookupStrings[19]));
					if (jsonObject2.has(lookupStrings[9])) {
						ItemAction itemAction = ItemAction
								.fromName(JsonHelper2.getString(
										jsonObject2, lookupStrings[22]));
						Validate.notNull(itemAction, lookupStrings[7],
								new Object[0]);
						exportSettings.setMode(itemAction);
					}
					if (jsonObject2.has(lookupStrings[17])) {
						float f = JsonHelper2.getFloat(jsonObject2,
								lookupStrings[16]);
						Validate.isTrue(f > 0.0f, lookupStrings[3],
								new Object[0]);
						exportSettings.setScaleX(f);
					}
					if (jsonObject2.has(lookupStrings[8])) {
						float f = JsonHelper2.getFloat(jsonObject2,
								lookupStrings[15]);
						Validate.isTrue(f > 0.0f, lookupStrings[20],
								new Object[0]);
						exportSettings.setScaleY(f);
					}
					if (jsonObject2.has(lookupStrings[4])) {
						int n2 = JsonHelper2.getInt(jsonObject2,
								lookupStrings[5]);
						Validate.isTrue(n2 > 0, lookupStrings[10],
								new Object[0]);
						exportSettings.setLayer(n2);
					}
					if (jsonObject2.has(lookupStrings[1])) {
						exportSettings.setEnabled(JsonHelper2.getBoolean(
								jsonObject2, lookupStrings[18]));
					}
				}
				group.getEntries().add(exportSettings);
			}
		}
		return group;
	}

	public Object deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {
		return parseItemGroup(jsonElement, type, jsonDeserializationContext);
	}

	// decodes the lookup strings chunk by chunk
	static {
		String[] strings = new String[23];
		int count = 0;
		String source = "";
		int sourceLength = "".length();
		char chunkLength = '\u0005';
		int position = -1;
		outer: while (true) {
			int seed = 90;
			position++;
			String chunk = source.substring(position, position + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int j = 0; j < chars.length; j++) {
					int key;
					switch (j % 7) {
					case 0:
						key = 10;
						break;
					case 1:
						key = 72;
						break;
					case 2:
						key = 34;
						break;
					case 3:
						key = 55;
						break;
					case 4:
						key = 4;
						break;
					case 5:
						key = 37;
						break;
					default:
						key = 14;
						break;
					}
					chars[j] = (char) (chars[j] ^ (seed ^ key));
				}
				String decoded = new String(chars).intern();
				switch (stage) {
				case 0:
					strings[count++] = decoded;
					if ((position += chunkLength) < sourceLength) {
						chunkLength = source.charAt(position);
						break;
					}
					break outer;
				default:
					strings[count++] = decoded;
					if ((position += chunkLength) < sourceLength) {
						chunkLength = source.charAt(position);
						continue outer;
					}
					source = "";
					sourceLength = "".length();
					chunkLength = '\u0006';
					position = -1;
					break;
				}
				seed = 104;
				position++;
				chunk = source.substring(position, position + chunkLength);
				stage = 0;
			}
		}

		lookupStrings = strings;
	}
}
