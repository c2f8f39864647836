/*
 * Converts a ConfigParser settings object to and from a flat Gson JsonObject. Each float, int and
 * boolean field is written or read under a key looked up by index in a static key table, and the
 * table is built once when the class loads. Reading starts from a freshly constructed
 * ConfigParser, and each value absent from the JSON keeps that object's default. The biome id is
 * checked against CarverBase flags and a fixed range. toJson may also set those flags when Entity2
 * has no instance, so a later fromJson call can see non-null flags.
 */
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson calls serialize and deserialize once this is registered as a type adapter for ConfigParser;
 * both forward directly to the public toJson and fromJson, which can also be called without Gson.
 */
public class SettingsJsonAdapter implements JsonDeserializer<ConfigParser>, JsonSerializer<ConfigParser> {
	@Override
	public JsonElement serialize(ConfigParser src, Type typeOfSrc, JsonSerializationContext context) { return toJson(src, typeOfSrc, context); }
	
	@Override
	public ConfigParser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException { return fromJson(json, typeOfT, context); }
	
	/**
	 * Builds a new JsonObject with one property per field, each key taken from jsonKeys by a fixed
	 * index; addProperty boxes each primitive, so values are written as JSON numbers or booleans.
	 * Output order follows the statement order below, since JsonObject keeps insertion order.
	 */
	public JsonElement toJson(ConfigParser src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject o = new JsonObject();

		o.addProperty(jsonKeys[45], src.floatSetting1);
		o.addProperty(jsonKeys[144], src.floatSetting2);
		o.addProperty(jsonKeys[137], src.floatSetting3);
		o.addProperty(jsonKeys[10], src.floatSetting4);
		o.addProperty(jsonKeys[91], src.floatSetting5);
		o.addProperty(jsonKeys[36], src.floatSetting6);
		o.addProperty(jsonKeys[23], src.floatSetting7);
		o.addProperty(jsonKeys[123], src.floatSetting8);
		o.addProperty(jsonKeys[148], src.floatSetting9);
		o.addProperty(jsonKeys[46], src.floatSetting10);
		o.addProperty(jsonKeys[131], src.floatSetting11);
		o.addProperty(jsonKeys[93], src.floatSetting12);
		o.addProperty(jsonKeys[33], src.floatSetting13);
		o.addProperty(jsonKeys[22], src.floatSetting14);
		o.addProperty(jsonKeys[71], src.floatSetting15);
		o.addProperty(jsonKeys[120], src.floatSetting16);
		o.addProperty(jsonKeys[69], src.intSetting1);
		o.addProperty(jsonKeys[74], src.boolSetting1);
		o.addProperty(jsonKeys[67], src.boolSetting2);
		o.addProperty(jsonKeys[112], src.intSetting2);
		o.addProperty(jsonKeys[9], src.boolSetting3);
		o.addProperty(jsonKeys[35], src.boolSetting4);
		o.addProperty(jsonKeys[116], src.boolSetting5);
		o.addProperty(jsonKeys[47], src.boolSetting6);
		o.addProperty(jsonKeys[138], src.boolSetting7);
		o.addProperty(jsonKeys[17], src.boolSetting8);
		o.addProperty(jsonKeys[26], src.boolSetting9);
		o.addProperty(jsonKeys[117], src.intSetting3);
		o.addProperty(jsonKeys[70], src.boolSetting10);
		o.addProperty(jsonKeys[139], src.intSetting4);
		o.addProperty(jsonKeys[143], src.boolSetting11);
		o.addProperty(jsonKeys[59], src.biomeId);
		o.addProperty(jsonKeys[149], src.intSetting5);
		o.addProperty(jsonKeys[32], src.intSetting6);
		o.addProperty(jsonKeys[82], src.intSetting7);
		o.addProperty(jsonKeys[75], src.intSetting8);
		o.addProperty(jsonKeys[38], src.intSetting9);
		o.addProperty(jsonKeys[87], src.intSetting10);
		o.addProperty(jsonKeys[81], src.intSetting11);
		o.addProperty(jsonKeys[12], src.intSetting12);
		o.addProperty(jsonKeys[135], src.intSetting13);
		o.addProperty(jsonKeys[18], src.intSetting14);
		o.addProperty(jsonKeys[95], src.intSetting15);
		o.addProperty(jsonKeys[61], src.intSetting16);
		o.addProperty(jsonKeys[34], src.intSetting17);
		o.addProperty(jsonKeys[94], src.intSetting18);
		o.addProperty(jsonKeys[153], src.intSetting19);
		o.addProperty(jsonKeys[0], src.intSetting20);
		o.addProperty(jsonKeys[125], src.intSetting21);
		o.addProperty(jsonKeys[11], src.intSetting22);
		o.addProperty(jsonKeys[1], src.intSetting23);
		o.addProperty(jsonKeys[114], src.intSetting24);
		o.addProperty(jsonKeys[88], src.intSetting25);
		o.addProperty(jsonKeys[42], src.intSetting26);
		o.addProperty(jsonKeys[134], src.intSetting27);
		o.addProperty(jsonKeys[84], src.intSetting28);
		o.addProperty(jsonKeys[15], src.intSetting29);
		o.addProperty(jsonKeys[2], src.intSetting30);
		o.addProperty(jsonKeys[111], src.intSetting31);
		o.addProperty(jsonKeys[142], src.intSetting32);
		o.addProperty(jsonKeys[76], src.intSetting33);
		o.addProperty(jsonKeys[145], src.intSetting34);
		o.addProperty(jsonKeys[118], src.intSetting35);
		o.addProperty(jsonKeys[62], src.intSetting36);
		o.addProperty(jsonKeys[64], src.intSetting37);
		o.addProperty(jsonKeys[92], src.intSetting38);
		o.addProperty(jsonKeys[7], src.intSetting39);
		o.addProperty(jsonKeys[83], src.intSetting40);
		o.addProperty(jsonKeys[4], src.intSetting41);
		o.addProperty(jsonKeys[37], src.intSetting42);
		o.addProperty(jsonKeys[57], src.intSetting43);
		o.addProperty(jsonKeys[16], src.intSetting44);
		o.addProperty(jsonKeys[52], src.intSetting45);
		o.addProperty(jsonKeys[78], src.intSetting46);
		o.addProperty(jsonKeys[43], src.intSetting47);
		o.addProperty(jsonKeys[98], src.intSetting48);
		o.addProperty(jsonKeys[99], src.intSetting49);
		o.addProperty(jsonKeys[124], src.intSetting50);
		
		// Side effect after the object is built: when Entity2 has no instance, CarverBase flags
		// become a two-element array, and fromJson tests those flags for null.
		if (Entity2.getInstance() == null) CarverBase.setFlags(new String[2]);
		
		return o;
	}
	
	/**
	 * Reads the settings back into a new ConfigParser; getAsJsonObject throws
	 * IllegalStateException when the element is not a JSON object, and that happens before the try
	 * block, so it reaches the caller.
	 */
	public ConfigParser fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject o = json.getAsJsonObject(); ConfigParser g;
		
		// Flags are read once, before any field is parsed; a non-null array forces biomeId to -1
		// further down, whatever the JSON holds.
		String[] str = CarverBase.getFlags();
		
		// The new instance supplies the fallback for every getter call, so a missing key leaves
		// that field at its constructor default.
		g = new ConfigParser();
			
		// Reads run in order inside one try; if any read throws, the remaining fields keep their
		// defaults, the fields already read keep their parsed values, and g is still returned.
		try {
			g.floatSetting1 = JsonHelper2.getFloatOrDefault(o, jsonKeys[5], g.floatSetting1);
			g.floatSetting2 = JsonHelper2.getFloatOrDefault(o, jsonKeys[150], g.floatSetting2);
			g.floatSetting3 = JsonHelper2.getFloatOrDefault(o, jsonKeys[56], g.floatSetting3);
			g.floatSetting4 = JsonHelper2.getFloatOrDefault(o, jsonKeys[25], g.floatSetting4);
			g.floatSetting5 = JsonHelper2.getFloatOrDefault(o, jsonKeys[141], g.floatSetting5);
			g.floatSetting6 = JsonHelper2.getFloatOrDefault(o, jsonKeys[109], g.floatSetting6);
			g.floatSetting7 = JsonHelper2.getFloatOrDefault(o, jsonKeys[8], g.floatSetting7);
			g.floatSetting8 = JsonHelper2.getFloatOrDefault(o, jsonKeys[126], g.floatSetting8);
			g.floatSetting9 = JsonHelper2.getFloatOrDefault(o, jsonKeys[133], g.floatSetting9);
			g.floatSetting10 = JsonHelper2.getFloatOrDefault(o, jsonKeys[6], g.floatSetting10);
			g.floatSetting11 = JsonHelper2.getFloatOrDefault(o, jsonKeys[104], g.floatSetting11);
			g.floatSetting12 = JsonHelper2.getFloatOrDefault(o, jsonKeys[151], g.floatSetting12);
			g.floatSetting13 = JsonHelper2.getFloatOrDefault(o, jsonKeys[155], g.floatSetting13);
			g.floatSetting14 = JsonHelper2.getFloatOrDefault(o, jsonKeys[65], g.floatSetting14);
			g.floatSetting15 = JsonHelper2.getFloatOrDefault(o, jsonKeys[68], g.floatSetting15);
			g.floatSetting16 = JsonHelper2.getFloatOrDefault(o, jsonKeys[102], g.floatSetting16);
			g.intSetting1 = JsonHelper2.getIntOrDefault(o, jsonKeys[66], g.intSetting1);
			g.boolSetting1 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[127], g.boolSetting1);
			g.boolSetting2 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[30], g.boolSetting2);
			g.intSetting2 = JsonHelper2.getIntOrDefault(o, jsonKeys[53], g.intSetting2);
			g.boolSetting3 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[85], g.boolSetting3);
			g.boolSetting4 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[79], g.boolSetting4);
			g.boolSetting5 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[106], g.boolSetting5);
			g.boolSetting6 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[77], g.boolSetting6);
			g.boolSetting7 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[20], g.boolSetting7);
			g.boolSetting8 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[24], g.boolSetting8);
			g.boolSetting9 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[55], g.boolSetting9);
			g.intSetting3 = JsonHelper2.getIntOrDefault(o, jsonKeys[48], g.intSetting3);
			g.boolSetting10 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[119], g.boolSetting10);
			g.intSetting4 = JsonHelper2.getIntOrDefault(o, jsonKeys[31], g.intSetting4);
			g.boolSetting11 = JsonHelper2.getBooleanOrDefault(o, jsonKeys[58], g.boolSetting11);
			// biomeId is read before the range check below, so the check sees the JSON value or
			// the default.
			g.biomeId = JsonHelper2.getIntOrDefault(o, jsonKeys[115], g.biomeId);
			
			// Biome ids outside [-1, 38) fall back to -1; ids from the reference biome upward shift by two
			if (str == null && g.biomeId < 38 && g.biomeId >= -1) {
				// Only ids in range with null flags reach here; an id equal to or above
				// Biome.STONE_SHORE.id gains 2, while a smaller id, -1 included, is left
				// unchanged.
				if (g.biomeId >= Biome.STONE_SHORE.id)
					g.biomeId += 2;
			} else {
				// Reached when flags are non-null, or for an out-of-range id such as -2 or 38;
				// both cases store -1.
				g.biomeId = -1;
			}
			
			g.intSetting5 = JsonHelper2.getIntOrDefault(o, jsonKeys[86], g.intSetting5);
			g.intSetting6 = JsonHelper2.getIntOrDefault(o, jsonKeys[140], g.intSetting6);
			g.intSetting7 = JsonHelper2.getIntOrDefault(o, jsonKeys[154], g.intSetting7);
			g.intSetting8 = JsonHelper2.getIntOrDefault(o, jsonKeys[121], g.intSetting8);
			g.intSetting9 = JsonHelper2.getIntOrDefault(o, jsonKeys[60], g.intSetting9);
			g.intSetting10 = JsonHelper2.getIntOrDefault(o, jsonKeys[96], g.intSetting10);
			g.intSetting11 = JsonHelper2.getIntOrDefault(o, jsonKeys[19], g.intSetting11);
			g.intSetting12 = JsonHelper2.getIntOrDefault(o, jsonKeys[89], g.intSetting12);
			g.intSetting13 = JsonHelper2.getIntOrDefault(o, jsonKeys[146], g.intSetting13);
			g.intSetting14 = JsonHelper2.getIntOrDefault(o, jsonKeys[113], g.intSetting14);
			g.intSetting15 = JsonHelper2.getIntOrDefault(o, jsonKeys[54], g.intSetting15);
			g.intSetting16 = JsonHelper2.getIntOrDefault(o, jsonKeys[136], g.intSetting16);
			g.intSetting17 = JsonHelper2.getIntOrDefault(o, jsonKeys[97], g.intSetting17);
			g.intSetting18 = JsonHelper2.getIntOrDefault(o, jsonKeys[101], g.intSetting18);
			g.intSetting19 = JsonHelper2.getIntOrDefault(o, jsonKeys[108], g.intSetting19);
			g.intSetting20 = JsonHelper2.getIntOrDefault(o, jsonKeys[152], g.intSetting20);
			g.intSetting21 = JsonHelper2.getIntOrDefault(o, jsonKeys[3], g.intSetting21);
			g.intSetting22 = JsonHelper2.getIntOrDefault(o, jsonKeys[122], g.intSetting22);
			g.intSetting23 = JsonHelper2.getIntOrDefault(o, jsonKeys[49], g.intSetting23);
			g.intSetting24 = JsonHelper2.getIntOrDefault(o, jsonKeys[27], g.intSetting24);
			g.intSetting25 = JsonHelper2.getIntOrDefault(o, jsonKeys[132], g.intSetting25);
			g.intSetting26 = JsonHelper2.getIntOrDefault(o, jsonKeys[73], g.intSetting26);
			g.intSetting27 = JsonHelper2.getIntOrDefault(o, jsonKeys[128], g.intSetting27);
			g.intSetting28 = JsonHelper2.getIntOrDefault(o, jsonKeys[28], g.intSetting28);
			g.intSetting29 = JsonHelper2.getIntOrDefault(o, jsonKeys[29], g.intSetting29);
			g.intSetting30 = JsonHelper2.getIntOrDefault(o, jsonKeys[80], g.intSetting30);
			g.intSetting31 = JsonHelper2.getIntOrDefault(o, jsonKeys[110], g.intSetting31);
			g.intSetting32 = JsonHelper2.getIntOrDefault(o, jsonKeys[129], g.intSetting32);
			g.intSetting33 = JsonHelper2.getIntOrDefault(o, jsonKeys[130], g.intSetting33);
			g.intSetting34 = JsonHelper2.getIntOrDefault(o, jsonKeys[51], g.intSetting34);
			g.intSetting35 = JsonHelper2.getIntOrDefault(o, jsonKeys[39], g.intSetting35);
			g.intSetting36 = JsonHelper2.getIntOrDefault(o, jsonKeys[41], g.intSetting36);
			g.intSetting37 = JsonHelper2.getIntOrDefault(o, jsonKeys[13], g.intSetting37);
			g.intSetting38 = JsonHelper2.getIntOrDefault(o, jsonKeys[147], g.intSetting38);
			g.intSetting39 = JsonHelper2.getIntOrDefault(o, jsonKeys[103], g.intSetting39);
			g.intSetting40 = JsonHelper2.getIntOrDefault(o, jsonKeys[90], g.intSetting40);
			g.intSetting41 = JsonHelper2.getIntOrDefault(o, jsonKeys[44], g.intSetting41);
			g.intSetting42 = JsonHelper2.getIntOrDefault(o, jsonKeys[14], g.intSetting42);
			g.intSetting43 = JsonHelper2.getIntOrDefault(o, jsonKeys[72], g.intSetting43);
			g.intSetting44 = JsonHelper2.getIntOrDefault(o, jsonKeys[21], g.intSetting44);
			g.intSetting45 = JsonHelper2.getIntOrDefault(o, jsonKeys[107], g.intSetting45);
			g.intSetting46 = JsonHelper2.getIntOrDefault(o, jsonKeys[100], g.intSetting46);
			g.intSetting47 = JsonHelper2.getIntOrDefault(o, jsonKeys[40], g.intSetting47);
			g.intSetting48 = JsonHelper2.getIntOrDefault(o, jsonKeys[50], g.intSetting48);
			g.intSetting49 = JsonHelper2.getIntOrDefault(o, jsonKeys[105], g.intSetting49);
			g.intSetting50 = JsonHelper2.getIntOrDefault(o, jsonKeys[63], g.intSetting50);

		} catch (Exception ex) {	

		}

		// Returned in every path that gets past getAsJsonObject, including when the try block
		// caught an exception.
		return g;
	}
	
	/**
	 * Holds 156 keys; the indices used by toJson and fromJson all fall in 0 to 155, so the table
	 * must keep this size and order.
	 */
	private static final String[] jsonKeys;
	static {
		// Filled in the order records are decoded, so index n is the n-th record across both
		// source strings.
		String[] keys = new String[156];
		int index = 0;
		// Source text is a run of records, each a length character followed by that many encoded
		// characters; the first record's length comes from chunk rather than from the text.
		String s = "";
		int length = s.length();
		int chunk = 12;
		// Starts at -1 so the pre-increment in the substring call lands on index 0 for the first
		// record.
		int pos = -1;
		// Combined with a per-position mask; for position 0 the XOR key is 35 ^ 24 = 59 in the
		// first string and 123 ^ 24 = 99 in the second.
		int seed = 35;
		boolean secondPart = false;
		// Each key is prefixed by its length and XOR-decoded with the seed and a 7-step mask
		while (true) {
			// ++pos is evaluated before pos + chunk, so the slice starts just past the length
			// character; with pos = -1 and chunk = 12 this is substring(0, 12).
			String part = s.substring(++pos, pos + chunk);
			char[] chars = part.toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int mask;
				// The mask cycles every 7 characters, so characters 0 and 7 of a record share mask
				// 24, and characters 6 and 13 use the default 111.
				switch (k % 7) {
					case 0:
						mask = 24;
						break;
					case 1:
						mask = 94;
						break;
					case 2:
						mask = 28;
						break;
					case 3:
						mask = 121;
						break;
					case 4:
						mask = 18;
						break;
					case 5:
						mask = 34;
						break;
					default:
						mask = 111;
						break;
				}
				// XOR is applied as seed ^ mask, then XORed with the encoded character, giving one
				// fixed key per position within a record.
				chars[k] = (char) (chars[k] ^ (seed ^ mask));
			}
			// Interned so each key is a canonical String instance.
			keys[index++] = new String(chars).intern();
			// After pos += chunk, pos points at the next record's length character; its char value
			// becomes the next chunk, and the loop continues while that index is inside the
			// string.
			if ((pos += chunk) < length) {
				chunk = s.charAt(pos);
				continue;
			}
			// The loop ends only after the second string is exhausted; after the first one it
			// resets the state below and carries on.
			if (secondPart)
				break;
			// The second string uses its own starting length of 8 and seed 123, and writes on into
			// keys at the index where the first string stopped.
			secondPart = true;
			s = "";
			length = s.length();
			chunk = 8;
			pos = -1;
			seed = 123;
		}
		// Assigned once the loop ends, so the final static field is only published with every
		// decoded entry in place.
		jsonKeys = keys;
	}
}
