package net;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceIndex3 {
	private static final Logger logger;
	private final Map files;
	private static final String[] strings;

	public ResourceIndex3(final File file, final String s) {
		final int[] intBuffer = TranslationHolder.getIntBuffer();
		this.files = Maps.newHashMap();
		if (s != null) {
			final File file2 = new File(file, ResourceIndex3.strings[5]);
			final File file3 = new File(file, new StringBuilder().append(ResourceIndex3.strings[1]).append(s).append(ResourceIndex3.strings[0]).toString());
			BufferedReader bufferedReader = null;
			try {
				bufferedReader = Files.newReader(file3, Charsets.UTF_8);
				final JsonObject jsonObject = JsonHelper2.getJsonObjectOrDefault(new JsonParser().parse(bufferedReader).getAsJsonObject(), ResourceIndex3.strings[4], (JsonObject) null);
				if (intBuffer == null && jsonObject == null) {
					return;
				}
				for (final Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
					final JsonObject value = (JsonObject) entry.getValue();
					final String[] parts = entry.getKey().split("", 2);
					final String name;
					if (intBuffer != null || parts.length == 1) {
						name = parts[0];
					} else {
						name = new StringBuilder().append(parts[0]).append("").append(parts[1]).toString();
					}
					final String hash = JsonHelper2.getString(value, ResourceIndex3.strings[2]);
					// objects are stored in subfolders named after the first two characters of the hash
					final File file4 = new File(file2, new StringBuilder().append(hash.substring(0, 2)).append("").append(hash).toString());
					this.files.put(name, file4);
				}
			} catch (JsonParseException ex) {
				ResourceIndex3.logger.error(new StringBuilder().append(ResourceIndex3.strings[6]).append(file3).toString());
			} catch (FileNotFoundException ex) {
				ResourceIndex3.logger.error(new StringBuilder().append(ResourceIndex3.strings[3]).append(file3).toString());
				return;
			} finally {
				IOUtils.closeQuietly(bufferedReader);
			}
		}
	}

	public Map getFiles() {
		return this.files;
	}

	static {
		final String[] decoded = new String[7];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = '\u0005';
		int offset = -1;
		outer:
		while (true) {
			int key = 1;
			offset++;
			String chunk = encoded.substring(offset, offset + chunkLength);
			int stage = -1;
			while (true) {
				final char[] chars = chunk.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					int mask;
					switch (i % 7) {
						case 0: {
							mask = 84;
							break;
						}
						case 1: {
							mask = 125;
							break;
						}
						case 2: {
							mask = 116;
							break;
						}
						case 3: {
							mask = 71;
							break;
						}
						case 4: {
							mask = 73;
							break;
						}
						case 5: {
							mask = 67;
							break;
						}
						default: {
							mask = 101;
							break;
						}
					}
					chars[i] = (char) (chars[i] ^ (key ^ mask));
				}
				final String value = new String(chars).intern();
				switch (stage) {
					case 0:
						decoded[count++] = value;
						if ((offset += chunkLength) < encodedLength) {
							chunkLength = encoded.charAt(offset);
							break;
						}
						strings = decoded;
						logger = LogManager.getLogger();
						break outer;
					default:
						decoded[count++] = value;
						if ((offset += chunkLength) < encodedLength) {
							chunkLength = encoded.charAt(offset);
							continue outer;
						}
						encoded = "";
						encodedLength = "".length();
						chunkLength = '\u0007';
						offset = -1;
						break;
				}
				key = 27;
				offset++;
				chunk = encoded.substring(offset, offset + chunkLength);
				stage = 0;
			}
		}
	}
}
