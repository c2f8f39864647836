package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EntryDeserializer implements JsonDeserializer {
	private static final String[] strings;

	public ChunkKey parse(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		JsonObject root = json.getAsJsonObject();
		String name = this.readName(root);
		ModelRotation range = this.readRange(root);
		boolean flag = this.readFlag(root);
		int priority = this.readPriority(root);
		return new ChunkKey(this.buildId(name), range, flag, priority);
	}

	private ResourceKey2 buildId(String path) {
		ResourceKey2 key = new ResourceKey2(path);
		return new ResourceKey2(key.getNamespace(), new StringBuilder().append(strings[4]).append(key.getPath()).toString());
	}

	private boolean readFlag(JsonObject json) {
		return JsonHelper.getBoolean(json, strings[5], false);
	}

	protected ModelRotation readRange(JsonObject json) {
		boolean flag = RegionData2.isRelease();
		int first = JsonHelper2.getIntOrDefault(json, "", 0);
		int second = JsonHelper2.getIntOrDefault(json, "", 0);

		try {
			ModelRotation range = ModelRotation.of(first, second);
			if(!flag && range == null) {
				throw new JsonParseException(new StringBuilder().append(strings[3]).append(first).append(strings[0]).append(second).toString());
			}

			return range;
		} catch (JsonParseException e) {
			throw e;
		}
	}

	protected String readName(JsonObject json) {
		return JsonHelper.getString(json, strings[1]);
	}

	protected int readPriority(JsonObject json) {
		return JsonHelper2.getIntOrDefault(json, strings[2], 1);
	}

	public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		return this.parse(json, type, context);
	}

	// Decodes the string table
	static {
		String[] decoded = new String[6];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0005';
		int position = -1;
		outer:
		while (true) {
			int key = 105;
			position++;
			String chunk = data.substring(position, position + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				while (true) {
					if (charCount <= index) {
						String value = new String(chars).intern();
						switch (stage) {
							case 0:
								decoded[count++] = value;
								if ((position += chunkLength) < dataLength) {
									chunkLength = data.charAt(position);
									break;
								}
								strings = decoded;
								break outer;
							default:
								decoded[count++] = value;
								if ((position += chunkLength) < dataLength) {
									chunkLength = data.charAt(position);
									continue outer;
								}
								data = "";
								dataLength = "".length();
								chunkLength = '\u0006';
								position = -1;
								break;
						}
						key = 127;
						position++;
						chunk = data.substring(position, position + chunkLength);
						stage = 0;
						break;
					}
					int mask;
					switch (index % 7) {
						case 0:
							mask = 33;
							break;
						case 1:
							mask = 22;
							break;
						case 2:
							mask = 120;
							break;
						case 3:
							mask = 119;
							break;
						case 4:
							mask = 69;
							break;
						case 5:
							mask = 116;
							break;
						default:
							mask = 15;
							break;
					}
					chars[index] = (char) (chars[index] ^ (key ^ mask));
					index++;
				}
			}
		}
	}
}
