package net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelTemplate {
	private static final Logger logger = LogManager.getLogger();
	static final Gson gson;
	private final List entries;
	private final boolean locked;
	private final boolean enabled;
	private DisplayTransforms displayTransforms;
	public String path = "";
	protected final Map translations;
	protected ModelTemplate parent;
	protected ResourceKey2 model;
	private static final String[] encodedStrings;

	public static ModelTemplate fromReader(Reader reader) {
		return (ModelTemplate) gson.fromJson(reader, ModelTemplate.class);
	}

	public static ModelTemplate fromString(String json) {
		return fromReader(new StringReader(json));
	}

	protected ModelTemplate(List entries, Map translations, boolean ambientOcclusionIn, boolean gui3dIn, DisplayTransforms displayTransformsIn) {
		this((ResourceKey2) null, entries, translations, ambientOcclusionIn, gui3dIn, displayTransformsIn);
	}

	protected ModelTemplate(ResourceKey2 model, Map translations, boolean ambientOcclusionIn, boolean gui3dIn, DisplayTransforms displayTransformsIn) {
		this(model, Collections.emptyList(), translations, ambientOcclusionIn, gui3dIn, displayTransformsIn);
	}

	private ModelTemplate(ResourceKey2 modelLocation, List parts, Map translations, boolean ambientOcclusionIn,
			boolean gui3dIn, DisplayTransforms displayTransformsIn) {
		this.entries = parts;
		this.enabled = ambientOcclusionIn;
		this.locked = gui3dIn;
		this.translations = translations;
		this.model = modelLocation;
		this.displayTransforms = displayTransformsIn;
	}

	public List getEntries() {
		return this.hasParent() ? parent.getEntries() : entries;
	}

	private boolean hasParent() {
		return parent != null;
	}

	public boolean isEnabled() {
		return this.hasParent() ? parent.isEnabled() : enabled;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean hasCustomModel() {
		if (model == null) {
			return true;
		} else {
			return this.parent != null && parent.hasCustomModel();
		}
	}

	public void linkParent(Map map) {
		if (model != null) {
			parent = (ModelTemplate) map.get(model);
		}
	}

	public boolean matchesValue(String value) {
		return !encodedStrings[2].equals(resolve(value));
	}

	public String resolve(String value) {
		if (!this.isReference(value)) {
			value = '#' + value;
		}

		NodeHolder holder = new NodeHolder(this, null);
		return this.resolveInternal(value, holder);
	}

	private String resolveInternal(String original, NodeHolder node) {
		if (!this.isReference(original)) {
			return original;
		} else if (this == node.previous) {
			logger.warn(encodedStrings[3] + original + encodedStrings[0] + path);
			return encodedStrings[1];
		} else {
			String fallback = (String) translations.get(original.substring(1));
			if (fallback == null && hasParent()) {
				fallback = parent.resolveInternal(original, node);
			}

			node.previous = this;
			if (fallback != null && isReference(fallback)) {
				fallback = node.node.resolveInternal(fallback, node);
			}

			return fallback != null && !isReference(fallback) ? fallback : encodedStrings[1];
		}
	}

	private boolean isReference(String resolved) {
		return resolved.charAt(0) == '#';
	}

	public ResourceKey2 getModel() {
		return model;
	}

	public ModelTemplate getRoot() {
		return this.hasParent() ? parent.getRoot() : this;
	}

	public DisplayTransforms getDisplayTransforms() {
		DisplayTransform transform_thirdperson = getTransform(DisplayContext.THIRD_PERSON);
		DisplayTransform transform_firstperson = getTransform(DisplayContext.FIRST_PERSON);
		DisplayTransform transform_head = getTransform(DisplayContext.HEAD);
		DisplayTransform transform_gui = getTransform(DisplayContext.GUI);
		DisplayTransform transform_ground = getTransform(DisplayContext.GROUND);
		DisplayTransform transform_fixed = getTransform(DisplayContext.FIXED);
		return new DisplayTransforms(transform_thirdperson, transform_firstperson, transform_head, transform_gui,
				transform_ground, transform_fixed);
	}

	private DisplayTransform getTransform(DisplayContext context) {
		return this.parent != null && !this.displayTransforms.hasTransform(context) ? parent.getTransform(context)
				: this.displayTransforms.getTransform(context);
	}

	public static void detectCycles(Map map) {
		Iterator iterator = map.values().iterator();

		while (iterator.hasNext()) {
			ModelTemplate model = (ModelTemplate) iterator.next();

			try {
				// Walks the parent chain at two speeds; the fast walker only meets the slow one on a cycle
				ModelTemplate tail = model.parent;
				for (ModelTemplate head = tail.parent; tail != head; head = head.parent.parent) {
					tail = tail.parent;
				}

				throw new ModelException();
			} catch (NullPointerException e) {
				// The chain ended in a null parent, so it has no cycle
			}
		}

	}

	static {
		// Decodes the string table, then sets up the JSON deserializers
		String[] decoded = new String[4];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '\u0004';
		int position = -1;
		int key = 94;
		boolean lastPart = false;
		while (true) {
			position++;
			String chunk = packed.substring(position, position + chunkLength);
			char[] chars = chunk.toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int mask;
				switch (index % 7) {
				case 0: {
					mask = 3;
					break;
				}
				case 1: {
					mask = 108;
					break;
				}
				case 2: {
					mask = 83;
					break;
				}
				case 3: {
					mask = 67;
					break;
				}
				case 4: {
					mask = 67;
					break;
				}
				case 5: {
					mask = 8;
					break;
				}
				default: {
					mask = 115;
					break;
				}
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			if (lastPart) {
				break;
			}
			packed = "";
			packedLength = packed.length();
			chunkLength = '\t';
			position = -1;
			key = 16;
			lastPart = true;
		}
		encodedStrings = decoded;
		gson = new GsonBuilder().registerTypeAdapter(ModelTemplate.class, new ConfigDeserializer())
				.registerTypeAdapter(BlockElement.class, new ElementDeserializer())
				.registerTypeAdapter(ComponentEntry.class, new PropertiesDeserializer())
				.registerTypeAdapter(RotatableQuad.class, new FloatArrayDeserializer())
				.registerTypeAdapter(DisplayTransform.class, new ModelBoxDeserializer())
				.registerTypeAdapter(DisplayTransforms.class, new ParsedConfigDeserializer()).create();
	}
}
