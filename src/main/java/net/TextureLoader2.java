/*
 * Loads a texture image from a path and uploads it under this texture's id. The two upload flags
 * come from a companion JSON file found at the path plus a suffix. That file is parsed through the
 * shared adapters registry, which the static block builds once after decoding the string table.
 * Missing, unreadable or unparsable metadata falls back to a FlagListHolder with both flags false
 * and an empty list, so only the image itself can make load fail.
 */
package net;

import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

public class TextureLoader2 extends AbstractTexture {
	private String path;

	public TextureLoader2(String path) {
		this.path = path;
	}

	@Override
	public void load(EntryRegistry resourceManager) throws IOException {
		int state = StateHolder.getState();
		// release() runs on every load, even when the stream then turns out to be missing.
		release();
		InputStream stream = TextFormat.openStream(path);
		// When state is nonzero, a missing image stream raises FileNotFoundException naming the
		// path.
		if (state != 0 && stream == null) {
			throw new FileNotFoundException(strings[4] + path);
		}
		try {
			BufferedImage image = ImageLoader2.readImage(stream);
			FlagListHolder metadata = readMetadata();
			ImageLoader2.uploadImage(getTextureId(), image, metadata.isFirstFlag(), metadata.isSecondFlag());
		} finally {
			// IOUtils.closeQuietly accepts null and swallows IOException, so closing cannot hide
			// an exception from reading or uploading.
			IOUtils.closeQuietly(stream);
		}
	}

	/**
	 * Shared by all instances and assigned in the static block after the string table.
	 */
	private static final JsonParser2 adapters;

	private FlagListHolder readMetadata() {
		int state = StateHolder.getState();
		String fixedPath = path + strings[2];
		String field = strings[1];
		InputStream stream = TextFormat.openStream(fixedPath);
		if (stream != null) {
			JsonParser2 adapter = adapters;
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			FlagListHolder list;
			try {
				// The root must be a JSON object. The section named by the field string is handed
				// to the adapter registered for it and cast to FlagListHolder.
				list = (FlagListHolder) adapter.readSection(field, new JsonParser().parse(
						reader).getAsJsonObject());
			} catch (RuntimeException e) {
				GameLog.logWarn(strings[3] + fixedPath);
				GameLog.logWarn(e.getClass().getName() + strings[0] + e.getMessage());
				return new FlagListHolder(false, false, new ArrayList());
			} finally {
				IOUtils.closeQuietly(reader);
				IOUtils.closeQuietly(stream);
			}
			// When state is zero the parsed result is returned even if null. Otherwise a null
			// result is replaced by the defaults.
			if (state == 0 || list != null) {
				return list;
			}
			return new FlagListHolder(false, false, new ArrayList());
		} else {
			return new FlagListHolder(false, false, new ArrayList());
		}
	}

	/**
	 * Pairs each of the five deserializers with the section type it produces, for readMetadata to
	 * look up.
	 */
	private static JsonParser2 createAdapters() {
		JsonParser2 adapters = new JsonParser2();
		adapters.registerSerializer(new IntListDeserializer(), FlagListHolder.class);
		adapters.registerSerializer(new PaletteDeserializer(), Vector3Triple.class);
		adapters.registerSerializer(new RangeListAdapter(), FrameSequence.class);
		adapters.registerSerializer(new ResultAdapter(), ResultSection.class);
		adapters.registerSerializer(new EntryDeserializer2(), CollectionHolder.class);
		return adapters;
	}
	private static final String[] strings;
	// Decodes the string table, then builds the adapters
	static {
		String[] decoded = new String[5];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = 2;
		int pos = -1;
		int key = 78;
		boolean secondPart = false;
		while (true) {
			pos++;
			char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0: mask = 55;
						break;
					case 1: mask = 4;
						break;
					case 2: mask = 1;
						break;
					case 3: mask = 126;
						break;
					case 4: mask = 26;
						break;
					case 5: mask = 36;
						break;
					default: mask = 74;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < encodedLength) {
				chunkLength = encoded.charAt(pos);
				continue;
			}
			if (secondPart) {
				break;
			}
			encoded = "";
			encodedLength = ""
					.length();
			chunkLength = 24;
			pos = -1;
			key = 68;
			secondPart = true;
		}
		strings = decoded;
		adapters = createAdapters();
	}
}
