/*
 * Converts trees of Element nodes to and from JSON through one shared Gson instance that routes
 * every Element subtype to this adapter. deserialize chooses the node kind from the JSON shape and
 * from which key an object carries, then recurses into arguments and children and finally attaches
 * an Annotation parsed from the same object. serialize builds the reverse mapping: a bare
 * ResourceName becomes a plain string, and any other node becomes an object that holds its
 * annotation's properties, its children and its kind-specific fields. Keys and error text come
 * from the static strings table, which is filled before the Gson instance is built.
 */
package net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public class TermJsonAdapter implements JsonDeserializer<Element>, JsonSerializer<Element> {

	/**
	 * Built once in the static block and used by toJson and fromJson, so every conversion goes
	 * through the registered adapters below.
	 */
	private static final Gson gson;
	/**
	 * Table filled by the static block; entries are used by index as JSON keys and as fragments of
	 * error messages.
	 */
	private static final String[] strings;
	static {
		// Decodes the string table from two length-prefixed blocks, then builds the shared Gson instance.
		String[] decoded = new String[26];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char segmentLength = '\u001c';
		int position = -1;
		int key = 53;
		boolean secondBlock = false;
		while (true) {
			position++;
			String segment = data.substring(position, position + segmentLength);
			char[] chars = segment.toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 125;
						break;
					case 1:
						mask = 114;
						break;
					case 2:
						mask = 93;
						break;
					case 3:
						mask = 100;
						break;
					case 4:
						mask = 59;
						break;
					case 5:
						mask = 54;
						break;
					default:
						mask = 1;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			position += segmentLength;
			if (position < dataLength) {
				segmentLength = data.charAt(position);
				if (!secondBlock) {
					key = 53;
				}
				continue;
			}
			if (secondBlock) {
				break;
			}
			data = "";
			dataLength = "".length();
			segmentLength = '\t';
			position = -1;
			key = 93;
			secondBlock = true;
		}
		strings = decoded;
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Hierarchy registration sends every Element subclass to this adapter, and Annotation
		// values to ConfigTypeAdapter through the contexts used in copyProperties and deserialize.
		gsonBuilder.registerTypeHierarchyAdapter(Element.class, new TermJsonAdapter());
		gsonBuilder.registerTypeHierarchyAdapter(Annotation.class,
				new ConfigTypeAdapter());
		gsonBuilder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
		gson = gsonBuilder.create();
	}

	@Override
	public Element deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {
		// A bare JSON primitive becomes a ResourceName holding its string form.
		if (jsonElement.isJsonPrimitive()) {
			return new ResourceName(jsonElement.getAsString());
		} else if (!jsonElement.isJsonObject()) {
			if (jsonElement.isJsonArray()) {
				// For an array, the first element becomes the root and each later element is added
				// as its child; an empty array returns null.
				Element returnNode = null;
				for (JsonElement element : jsonElement.getAsJsonArray()) {
					Element node = deserialize(element, element.getClass(), jsonDeserializationContext);
					if (returnNode == null) {
						returnNode = node;
					} else {
						returnNode.addChild(node);
					}
				}
				return returnNode;
			} else {
				throw new JsonParseException(strings[10] + jsonElement.toString() + strings[8]);
			}
		}
		JsonObject obj = jsonElement.getAsJsonObject();
		Element returnNode = null;
		// Keys are tested in a fixed order and the first one present decides the node kind, so an
		// object that carries several of them is read only as the earliest match.
		if (obj.has(strings[25])) {
			returnNode = new ResourceName(obj.get(strings[25]).getAsString());
		} else if (obj.has(strings[2])) {
			String messageKey = obj.get(strings[2]).getAsString();
			if (obj.has(strings[9])) {
				JsonArray array = obj.getAsJsonArray(strings[9]);
				Object[] args = new Object[array.size()];
				for (int i = 0; i < args.length; i++) {
					// Each argument is parsed as a full node first, so nested messages or status
					// nodes stay Elements.
					args[i] = deserialize(array.get(i), type, jsonDeserializationContext);
					// Plain names without type or children are stored as their raw value
					if (args[i] instanceof ResourceName
							&& ((ResourceName) args[i]).getType().isEmpty() == true
							&& ((ResourceName) args[i]).getChildren().isEmpty()) {
						args[i] = ((ResourceName) args[i]).getValue();
					}
				}
				returnNode = new ChatMessage(messageKey, args);
			} else {
				returnNode = new ChatMessage(messageKey, new Object[0]);
			}
		} else if (obj.has(strings[7])) {
			// A status object needs both the strings[6] and strings[16] keys, or parsing fails;
			// strings[21] is optional and sets the result.
			JsonObject statusObj = obj.getAsJsonObject(strings[7]);
			if (statusObj.has(strings[6]) && statusObj.has(strings[16])) {
				returnNode = new StatusNode(StringTable.getString(statusObj, strings[6]),
						StringTable.getString(statusObj, strings[16]));
				if (statusObj.has(strings[21])) {
					((StatusNode) returnNode).setResult(StringTable.getString(statusObj, strings[21]));
				}
			} else {
				throw new JsonParseException(strings[23]);
			}
		} else if (obj.has(strings[13])) {
			returnNode = new NamedNode(StringTable.getString(obj, strings[13]));
		} else {
			throw new JsonParseException(strings[4] + jsonElement.toString() + strings[17]);
		}
		// Children are read after the node kind is chosen; a present but empty children array is
		// rejected rather than ignored.
		if (obj.has(strings[20])) {
			JsonArray children = obj.getAsJsonArray(strings[20]);
			if (children.size() > 0) {
				int i = 0;
				for (; i < children.size(); i++) {
					returnNode.addChild(deserialize(children.get(i), type, jsonDeserializationContext));
				}
			} else {
				throw new JsonParseException(strings[11]);
			}
		}
		// The same JSON object is parsed again as an Annotation, so annotation properties share
		// the object with the node's own keys.
		returnNode.withType(jsonDeserializationContext.deserialize(jsonElement, Annotation.class));
		return returnNode;
	}

	private void copyProperties(Annotation type, JsonObject obj, JsonSerializationContext jsc) {
		// The annotation is serialized through the context, and only an object result is merged;
		// any other JSON shape is dropped. Because obj.add replaces existing keys, properties
		// added later in serialize override these.
		JsonElement element = jsc.serialize(type);
		if (element.isJsonObject()) {
			for (Map.Entry<String, JsonElement> property : element.getAsJsonObject().entrySet()) {
				obj.add(property.getKey(), property.getValue());
			}
		}
	}

	@Override
	public JsonElement serialize(Element node, Type type, JsonSerializationContext jsc) {
		// This mirrors the primitive branch of deserialize: only a ResourceName with no type and
		// no children is written as a plain string.
		if (node instanceof ResourceName && node.getType().isEmpty() == true
				&& node.getChildren().isEmpty()) {
			return new JsonPrimitive(((ResourceName) node).getValue());
		}
		JsonObject obj = new JsonObject();
		if (!node.getType().isEmpty()) {
			copyProperties(node.getType(), obj, jsc);
		}
		// Children are written only when present, which keeps output clear of the empty array that
		// deserialize rejects.
		if (!node.getChildren().isEmpty()) {
			JsonArray array = new JsonArray();
			for (Element child : (Iterable<Element>) node.getChildren()) {
				array.add(serialize(child, child.getClass(), jsc));
			}
			obj.add(strings[5], array);
		}
		if (node instanceof ResourceName) {
			obj.addProperty(strings[12], ((ResourceName) node).getValue());
		} else if (node instanceof ChatMessage) {
			ChatMessage message = (ChatMessage) node;
			obj.addProperty(strings[24], message.getMessageKey());
			// Arguments that are Elements are serialized recursively; anything else is written as
			// String.valueOf, so a number 3 is written as the string "3".
			if (message.deepCopy() != null && message.deepCopy().length > 0) {
				JsonArray array = new JsonArray();
				for (Object child : message.deepCopy()) {
					if (child instanceof Element) {
						array.add(serialize((Element) child, child.getClass(), jsc));
					} else {
						array.add(new JsonPrimitive(String.valueOf(child)));
					}
				}
				obj.add(strings[3], array);
			}
		} else if (node instanceof StatusNode) {
			StatusNode status = (StatusNode) node;
			JsonObject statusNode = new JsonObject();
			statusNode.addProperty(strings[14], status.getKey());
			statusNode.addProperty(strings[18], status.getLabel2());
			statusNode.addProperty(strings[15], status.getName());
			obj.add(strings[1], statusNode);
		} else if (node instanceof NamedNode) {
			NamedNode named = (NamedNode) node;
			obj.addProperty(strings[19], named.getNodeName());
		} else {
			// Element subclasses other than these four kinds cannot be written and raise an
			// IllegalArgumentException that includes the node.
			throw new IllegalArgumentException(strings[0] + node + strings[22]);
		}
		return obj;
	}

	public static String toJson(Element root) {
		return gson.toJson(root);
	}

	/**
	 * Parses into Element, so the registered adapter handles the root whatever its JSON shape.
	 */
	public static Element fromJson(String str) {
		return gson.fromJson(str, Element.class);
	}
}
