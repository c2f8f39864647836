/*
 * Turns a JSON level document into an ImageMetadata holding its size, a boolean flag and a list of
 * ScaledItem entries. parseLevel checks a header value, reads the size and the item array, and
 * lets an item name an earlier item by id so it inherits that item's missing properties. Because
 * ids are registered while the array is walked, an item can only refer to items before it.
 * parseItem checks each item's type and wraps the ModelRenderer2 tree that parseStyle builds
 * recursively. Every JSON key and message is read from lookupTable, which the static initializer
 * fills once.
 */
package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LevelParser {
	
	private static JsonParser jsonParser;
	
	public static final String keyItemType;
	public static final String key36;
	public static final String key42;
	public static final String key25; 
	public static final String key30;
	public static final String key59;
	public static final String keyItemTypeAlias;
	public static final String key52;
	public static final String key31;
	public static final String key24;
	public static final String key50;
	public static final String key2;
	public static final String key37;
	public static final String key6;
	public static final String key39;
	public static final String key23;
	public static final String key16;
	public static final String keyOverlayTextureOffset;
	public static final String keyOverlayCoordinates;
	public static final String keyOverlayStretch;
	public static final String key1;
	public static final String key34;
	/**
	 * Holds 60 strings, used by index as JSON keys and as error or warning messages.
	 */
	private static final String[] lookupTable = new String[60];

	static {
		int switchD = 0;
		int offset = "".length();
		String pep = "";
		char salt = '\n';
		int spicy = -1;
		char prg = '\u0029';

		// decodes the key table: a first block with key 41, then a second block with key 6
		while (true) {
			// Each pass reads a segment whose length is the character before it. Each character is
			// XORed with prg and with a constant that repeats every 7 positions. The result is
			// interned and stored at the next table index.
			spicy++;
			String jah = pep.substring(spicy, spicy + salt);
			char[] crypt = jah.toCharArray();
			for (int i = 0; i < crypt.length; i++) {
				char pun = crypt[i];
				switch (i % 7) {
				case 0:
					pun = (char) (pun ^ prg ^ '\5');
					break;
				case 1:
					pun = (char) (pun ^ prg ^ 'U');
					break;
				case 2:
					pun = (char) (pun ^ prg ^ 'Q');
					break;
				case 3:
					pun = (char) (pun ^ prg ^ 'j');
					break;
				case 4:
					pun = (char) (pun ^ prg ^ 't');
					break;
				case 5:
					pun = (char) (pun ^ prg ^ '1');
					break;
				default:
					pun = (char) (pun ^ prg ^ '(');
					break;
				}
				crypt[i] = pun;
			}
			String namebro = new String(crypt).intern();
			lookupTable[offset++] = namebro;
			// spicy now points at the length character of the next segment. When the first block
			// is used up, the second block is loaded with its own key, and the loop stops after
			// the second block.
			if ((spicy += salt) < pep.length()) {
				salt = pep.charAt(spicy);
			} else if (switchD == 0) {
				switchD = 6;
				pep = "";
				salt = '\6';
				spicy = -1;
				prg = '\6';
			} else {
				break;
			}
		}

		// The public constants alias table entries. keyItemType and keyItemTypeAlias both take
		// index 44, the key that parseItem reads as the item type.
		key59 = lookupTable[59];
		keyOverlayCoordinates = lookupTable[5];
		keyItemType = lookupTable[44];
		key36 = lookupTable[36];
		key42 = lookupTable[42];
		keyOverlayStretch = lookupTable[56];
		key39 = lookupTable[39];
		keyOverlayTextureOffset = lookupTable[19];
		key50 = lookupTable[50];
		key2 = lookupTable[2];
		key23 = lookupTable[23];
		key31 = lookupTable[31];
		key16 = lookupTable[16];
		key24 = lookupTable[24];
		key34 = lookupTable[34];
		key37 = lookupTable[37];
		key1 = lookupTable[1];
		key25 = lookupTable[25];
		key52 = lookupTable[52];
		key6 = lookupTable[6];
		key30 = lookupTable[30];
		keyItemTypeAlias = lookupTable[44];

		jsonParser = new JsonParser();
	}

	public static ImageMetadata parseLevel(JsonObject modelRoot) {
		String modelBase = JsonHelper.getString(modelRoot, lookupTable[38]);
		// Any header value that does not match lookupTable[0] aborts the parse, and the message
		// includes the value that was found.
		if (!ArrayUtils2.areEqual(modelBase, lookupTable[0])) {
			throw new JsonParseException(
					lookupTable[49] + modelBase);
		}

		// Exactly two ints are needed, and a null result is turned into a JsonParseException. For
		// example, [64, 32] gives width 64 and height 32, which every item later uses as its
		// texture size.
		int[] originData = JsonHelper.getIntArray(modelRoot.get(lookupTable[29]), 2);
		checkNotNull((Object) originData, lookupTable[18]);
		Dimension dim = new Dimension(originData[0], originData[1]);

		// Defaults to false when the key is absent.
		boolean flag = JsonHelper.getBoolean(modelRoot, lookupTable[53], false);

		JsonArray items = (JsonArray) modelRoot.get(lookupTable[58]);

		// Runs after the cast, so a missing key fails here with a JsonParseException.
		checkNotNull((Object) items, lookupTable[11]);

		Map<String, JsonObject> entries = new HashMap<String, JsonObject>();
		List<ScaledItem> entities = new ArrayList<ScaledItem>();
		List<ScaledItem> itemOnly = new ArrayList<ScaledItem>();

		// Order matters: inheritance and id registration happen while walking the array, so
		// references only resolve backwards.
		for (int i = 0; i < items.size(); i++) {
			JsonObject currItem = (JsonObject) items.get(i);

			String prottype = lookupTable[27];
			String parentId = JsonHelper.getString(currItem, prottype);

			if (parentId != null) {
				JsonObject testie = entries.get(parentId);

				if (testie != null) {
					// inherit every property the item does not define itself
					Iterator<Map.Entry<String, JsonElement>> parse = testie.entrySet().iterator();

					while (parse.hasNext()) {
						Map.Entry<String, JsonElement> entry = parse.next();

						// The item's own keys win. A parent with a and b and an item with b and c
						// gives an item with a, its own b, and c.
						if (!currItem.has(entry.getKey())) {
							currItem.add(entry.getKey(), entry.getValue());
						}
					}
				} else {
					// items referring to an unknown item are skipped
					ArrayUtils2.warn(lookupTable[15] + parentId);
					continue;
				}
			}

			// The item is registered after inheritance, so a later item that refers to it also
			// receives the properties it inherited. When an id repeats, the first item keeps it
			// and the duplicate only causes a warning. Registration happens even if parseItem
			// later rejects the item.
			String keyZ = JsonHelper.getString(currItem, lookupTable[3]);
			if (keyZ != null) {
				if (!entries.containsKey(keyZ)) {
					entries.put(keyZ, currItem);
				} else {
					ArrayUtils2.warn(lookupTable[17] + keyZ);
				}
			}

			ScaledItem r = parseItem(currItem, dim);

			// Rejected items (null) are dropped from the result.
			if (r != null) {
				itemOnly.add(r);
			}
		}

		ScaledItem[] arr = itemOnly.toArray(new ScaledItem[itemOnly.size()]);
		return new ImageMetadata(dim, flag, arr);
	}

	private static void checkNotNull(Object obj, String message) {
		if (obj == null) {
			throw new JsonParseException(message);
		}
	}

	/**
	 * Splits at the first colon (char code 58). For example, "a:b/c" gives namespace "a" and path
	 * "b/c", and a string without a colon uses the one-argument constructor.
	 */
	private static ResourceKey2 parseSpecifier(String type) {
		int colon = type.indexOf(58);

		if (colon < 0) {
			return new ResourceKey2(type);
		}
		String namespace = type.substring(0, colon);
		String path = type.substring(colon + 1);
		return new ResourceKey2(namespace, path);
	}

	/**
	 * Maps null and seven table strings to modes 0 to 6. Any other string logs a warning and falls
	 * back to 0.
	 */
	private static int parseMode(String type) {
		if (type == null)
			return 0;
		if (type.equals(lookupTable[54]))
			return 0;
		if (type.equals(lookupTable[7]))
			return 1;
		if (type.equals(lookupTable[32]))
			return 2;
		if (type.equals(lookupTable[22]))
			return 3;
		if (type.equals(lookupTable[57]))
			return 4;
		if (type.equals(lookupTable[41]))
			return 5;
		if (type.equals(lookupTable[33]))
			return 6;

		ArrayUtils2.warn(lookupTable[45] + type);

		return 0;
	}

	private static ScaledItem parseItem(JsonObject modelData, Dimension dim) {
		String typeString = JsonHelper.getString(modelData, lookupTable[44]);

		// Only items whose type equals lookupTable[21] go on. After that check, typeString is
		// reused to hold a second field, which selects the mode.
		if (ArrayUtils2.areEqual(typeString, lookupTable[21])) {
			typeString = JsonHelper.getString(modelData, lookupTable[26]);
		} else {
			ArrayUtils2.warn(lookupTable[9] + typeString);
			return null;
		}

		int mode = parseMode(typeString);
		// Defaults to 1.0 when absent.
		float quality = JsonHelper.getFloat(modelData, lookupTable[8], 1.0F);
		// Each item gets its own ModelBase, sized to the level dimensions and shared by every
		// renderer in its tree.
		ModelBase base = new DefaultStyleBuilder();
		base.textureWidth = dim.width;
		base.textureHeight = dim.height;
		ModelRenderer2 presumablyOrigin = parseStyle(modelData, base);
		return new ScaledItem(mode, quality, presumablyOrigin);
	}

	/**
	 * Builds one renderer from modelData and recurses into child objects. The mirror flags apply
	 * to this node's offsets, rotations and boxes only, because each child reads its own flags.
	 */
	private static ModelRenderer2 parseStyle(JsonObject modelData, ModelBase base) {
		ModelRenderer2 model = new ModelRenderer2(base);

		String mirrored = JsonHelper.getStringOrDefault(modelData, lookupTable[12], "").toLowerCase();

		// each flag inverts one axis of offsets, rotations and boxes
		boolean deviateX = mirrored.contains("");
		boolean deviateY = mirrored.contains("");
		boolean deviateZ = mirrored.contains("");

		// Defaults to the origin when the key is absent.
		float[] offsets = JsonHelper.getFloatArrayOrDefault(modelData.get(lookupTable[14]), 3, new float[] { 0, 0, 0 });

		if (deviateX) {
			offsets[0] = -offsets[0];
		}

		if (deviateY) {
			offsets[1] = -offsets[1];
		}

		if (deviateZ) {
			offsets[2] = -offsets[2];
		}

		float[] rotation = JsonHelper.getFloatArrayOrDefault(modelData.get(lookupTable[48]), 3, new float[] { 0, 0, 0 });

		// degrees to radians
		for (int i = 0; i < rotation.length; i++) {
			// For example, 90 degrees becomes 90 / 180 * 3.1415927, about 1.5708 radians.
			rotation[i] = rotation[i] / 180.0F * 3.1415927F;
		}

		if (deviateX) {
			rotation[0] = -rotation[0];
		}

		if (deviateY) {
			rotation[1] = -rotation[1];
		}

		if (deviateZ) {
			rotation[2] = -rotation[2];
		}

		model.setRotationPoint(offsets[0], offsets[1], offsets[2]);
		model.rotateAngleX = rotation[0];
		model.rotateAngleY = rotation[1];
		model.rotateAngleZ = rotation[2];

		String rotation1 = JsonHelper.getStringOrDefault(modelData, lookupTable[51], "").toLowerCase();
		boolean cont1 = rotation1.contains("");
		boolean cont2 = rotation1.contains("");

		// The first flag sets mirror and the second sets dirty. Neither is cleared here.
		if (cont1) {
			model.mirror = true;
		}

		if (cont2) {
			model.dirty = true;
		}

		JsonArray primaryBoxes;
		JsonArray secondaryBoxes;

		primaryBoxes = modelData.getAsJsonArray(lookupTable[55]);

		if (primaryBoxes != null) {
			for (int i = 0; i < primaryBoxes.size(); i++) {
				JsonObject object = primaryBoxes.get(i).getAsJsonObject();
				// Each box needs two texture ints and six floats: origin x, y, z, then sizes x, y,
				// z. A missing value throws.
				int[] texture = JsonHelper.getIntArray(object.get(lookupTable[46]), 2);

				if (texture == null)
					throw new JsonParseException(lookupTable[28]);
				float[] offset = null;
				offset = JsonHelper.getFloatArray(object.get(lookupTable[47]), 6);

				if (offset == null)
					throw new JsonParseException(lookupTable[40]);
				if (deviateX) {
					// Mirroring maps the span [min, min+size] to [-(min+size), -min]. For example,
					// x=2 with width 4 covers 2..6, and mirrored it starts at -2-4 = -6, covering
					// -6..-2.
					offset[0] = -offset[0] - offset[3];
				}

				if (deviateY) {
					offset[1] = -offset[1] - offset[4];
				}

				if (deviateZ) {
					offset[2] = -offset[2] - offset[5];
				}

				float stretch = JsonHelper.getFloat(object, lookupTable[13], 0.0F);
				// The texture offset is set for every box before it is added. The sizes are
				// truncated to int, so 3.7 becomes 3.
				model.setTextureOffset(texture[0], texture[1]);
				model.addBox(offset[0], offset[1], offset[2], (int) offset[3], (int) offset[4], (int) offset[5],
						stretch);
			}
		}

		// Overlay boxes follow the same rules with their own keys and are added through
		// addOverlayBox. Their stretch defaults to 0.
		secondaryBoxes = modelData.getAsJsonArray(lookupTable[20]);

		if (secondaryBoxes != null) {
			for (int i = 0; i < secondaryBoxes.size(); i++) {
				JsonObject object = secondaryBoxes.get(i).getAsJsonObject();
				int[] texture = JsonHelper.getIntArray(object.get(lookupTable[19]), 2);

				if (texture == null)
					throw new JsonParseException(lookupTable[10]);
				float[] offset = null;
				offset = JsonHelper.getFloatArray(object.get(lookupTable[5]), 6);

				if (offset == null)
					throw new JsonParseException(lookupTable[4]);
				if (deviateX) {
					offset[0] = -offset[0] - offset[3];
				}

				if (deviateY) {
					offset[1] = -offset[1] - offset[4];
				}

				if (deviateZ) {
					offset[2] = -offset[2] - offset[5];
				}

				float stretch = JsonHelper.getFloat(object, lookupTable[56], 0.0F);
				model.setTextureOffset(texture[0], texture[1]);
				model.addOverlayBox(offset[0], offset[1], offset[2], (int) offset[3], (int) offset[4], (int) offset[5],
						stretch);
			}
		}

		// One optional single child and then an optional array of children are attached. All of
		// them share base, so they keep the same texture size, and the nesting depth follows the
		// JSON.
		JsonObject object = (JsonObject) modelData.get(lookupTable[43]);

		if (object != null) {
			model.addChild(parseStyle(object, base));
		}

		JsonArray children = (JsonArray) modelData.get(lookupTable[35]);

		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				model.addChild(parseStyle((JsonObject) children.get(i), base));
			}
		}

		return model;
	}

	private static JsonParseException unwrap(JsonParseException exception) {
		return exception;
	}
}
