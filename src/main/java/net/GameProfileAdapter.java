/*
 * Converts ProfileSlice objects to and from JSON for Gson, with every key and label taken from the
 * static string table built at class load. The deserialize and serialize overrides only cast and
 * forward to deserializeProfiles and serializeProfiles. Reading builds a slice from two ints and
 * then fills it with a GameProfile for each array entry, made from a UUID string and a name.
 * Writing always emits the start value, and adds the end value and a profile array only when
 * PacketBuffer.getFlags() returns non-null.
 */
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

public class GameProfileAdapter implements JsonDeserializer, JsonSerializer {
	public ProfileSlice deserializeProfiles(com.google.gson.JsonElement element,
			java.lang.reflect.Type clazz, com.google.gson.JsonDeserializationContext deserializationContext) throws com.google.gson.JsonParseException {
		int[] flags = PacketBuffer.getFlags();
		com.google.gson.JsonObject json = JsonHelper2.getJsonObjectElement(element, strings[3]);
		// The slice is created before the array is looked at, so each early return below still
		// yields a slice with both ints set and no profiles assigned.
		ProfileSlice response = new ProfileSlice(JsonHelper2.getInt(json, strings[8]), JsonHelper2.getInt(json, strings[2]));
		// When flags are present and the array property is absent, the slice is returned without
		// calling setProfiles.
		if (flags != null && !JsonHelper2.isArrayProperty(json, strings[0])) {
			return response;
		}
		com.google.gson.JsonArray profiles = JsonHelper2.getJsonArray(json, strings[0]);
		// An empty array likewise returns early, so setProfiles is only reached with at least one
		// entry.
		if (flags != null && profiles.size() <= 0) {
			return response;
		}
		GameProfile[] profileArray = new GameProfile[profiles.size()];
		// Without flags the first entry is read before the bounds check
		boolean skipCheck = flags == null;
		for (int i = 0; skipCheck || i < profileArray.length; i++) {
			skipCheck = false;
			com.google.gson.JsonElement profile = profiles.get(i);
			// The second argument joins a table string with the index i, so each entry gets its
			// own label, such as the base string followed by 2 for the third entry.
			com.google.gson.JsonObject profileJson = JsonHelper2.getJsonObjectElement(profile, strings[6] + i + "");
			String uuidHolder = JsonHelper2.getString(profileJson, strings[5]);
			// UUID.fromString throws IllegalArgumentException when the stored string is not in
			// UUID form, and that exception ends the whole read.
			GameProfile me = new GameProfile(UUID.fromString(uuidHolder), JsonHelper2.getString(profileJson, strings[10]));
			profileArray[i] = me;
		}
		response.setProfiles(profileArray);
		return response;
	}
	
	public com.google.gson.JsonElement serializeProfiles(ProfileSlice container,
			java.lang.reflect.Type type, com.google.gson.JsonSerializationContext serializationContext) {
		int[] flags = PacketBuffer.getFlags();
		com.google.gson.JsonObject json = new com.google.gson.JsonObject();
		json.addProperty(strings[4], container.getStart());
		// Without flags the result holds only the start value.
		if (flags == null) {
			return json;
		}
		json.addProperty(strings[11], container.getEnd());
		// A null or empty profile array leaves the array property out entirely.
		if (container.getProfiles() != null && container.getProfiles().length > 0) {
			com.google.gson.JsonArray profileArray = new com.google.gson.JsonArray();
			for (int profile = 0; profile < container.getProfiles().length; profile++) {
				com.google.gson.JsonObject profileHolder = new com.google.gson.JsonObject();
				UUID id = container.getProfiles()[profile].getId();
				// A profile with a null id is written with an empty string in place of its UUID.
				profileHolder.addProperty(strings[7], id == null ? "" : id.toString());
				profileHolder.addProperty(strings[1], container.getProfiles()[profile].getName());
				profileArray.add(profileHolder);
			}
			json.add(strings[9], profileArray);
		}
		return json;
	}

	@Override
	public JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
		// Throws ClassCastException if Gson hands in anything but a ProfileSlice.
		return serializeProfiles((ProfileSlice) o, type, context);
	}

	@Override
	public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
			throws JsonParseException {
		return deserializeProfiles(element, type, context);
	}

	/**
	 * Holds the twelve strings used as keys and labels by both methods. It is filled once, in the
	 * static block below.
	 */
	private static final String[] strings;
	// Decodes the string table
	static {
		String[] decoded = new String[12];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = 6;
		int pos = -1;
		int key = 96;
		boolean secondPart = false;
		while (true) {
			pos++;
			// Each chunk is read from pos, and the character just after a chunk gives the length
			// of the next one.
			char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0: mask = 38;
						break;
					case 1: mask = 6;
						break;
					case 2: mask = 102;
						break;
					case 3: mask = 39;
						break;
					case 4: mask = 86;
						break;
					case 5: mask = 13;
						break;
					default: mask = 89;
						break;
				}
				// Each character is XORed with key ^ mask, where the mask cycles through seven
				// values by position j % 7.
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < encodedLength) {
				chunkLength = encoded.charAt(pos);
				continue;
			}
			// When the first encoded part runs out, the loop restarts once on a second part with
			// its own key and first chunk length. It stops when that part also runs out.
			if (secondPart) {
				break;
			}
			encoded = "";
			encodedLength = "".length();
			chunkLength = 4;
			pos = -1;
			key = 63;
			secondPart = true;
		}
		strings = decoded;
	}
}
