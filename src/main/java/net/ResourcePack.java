/*
 * Base for resource packs backed by a file: resource keys become string paths through buildPath,
 * and subclasses supply openPath and existsAt to fetch or test those paths. Metadata and the pack
 * image come from fixed table entries; the JSON is parsed here and handed to a JsonParser2 for one
 * named section. The static initializer sets STRINGS, prefix and LOGGER before any method runs.
 */
package net;

import com.google.common.base.Charsets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ResourcePack
  implements ResourceLoader3
{
	private static final Logger LOGGER;
	public final File file;
	private static final String prefix;
	private static final String[] STRINGS;

	public ResourcePack(File directory)
	{
		this.file = directory;
	}

	/**
	 * Fills the table's format pattern with a fixed root entry, then the key's namespace, then its
	 * path.
	 */
	private static String buildPath(ResourceKey2 location) {
		return String.format(STRINGS[0], new Object[] { STRINGS[1], location.getNamespace(), location.getPath() });
	}

	/**
	 * Per URI.relativize, a child outside parent comes back as its own full path, not a relative
	 * one.
	 */
	protected static String relativePath(File parent, File child) {
		return parent.toURI().relativize(child.toURI()).getPath();
	}

	@Override
	public InputStream openStream(ResourceKey2 location)
	  throws IOException
	{
		return openPath(buildPath(location));
	}

	@Override
	public boolean exists(ResourceKey2 location) {
		return existsAt(buildPath(location));
	}

	protected abstract InputStream openPath(String paramString)
	  throws IOException;

	protected abstract boolean existsAt(String paramString);

	/**
	 * Formats through the table's pattern with the message and this pack's file as its two
	 * arguments.
	 */
	protected void logWarning(String message) {
		LOGGER.warn(STRINGS[4], new Object[] { message, this.file });
	}

	@Override
	public AnimationMeta loadResource(JsonParser2 jsonResolver, String sectionName) throws IOException
	{
		return parseJson(jsonResolver, openPath(STRINGS[2]), sectionName);
	}

	/**
	 * A null stream, invalid JSON, or a top-level value that is not an object each raise a
	 * RuntimeException, which surfaces here as JsonParseException.
	 */
	static AnimationMeta parseJson(JsonParser2 jsonResolver, InputStream inputStream, String sectionName) {
		BufferedReader bufferedReader = null;
		JsonObject jsonObject;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8));
			jsonObject = new JsonParser().parse(bufferedReader).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new JsonParseException(e);
		} finally {
			// Runs on success and failure alike; closeQuietly ignores a null reader, which is what
			// remains when building the reader throws.
			IOUtils.closeQuietly(bufferedReader);
		}
		return jsonResolver.readSection(sectionName, jsonObject);
	}

	@Override
	public BufferedImage loadImage() throws IOException {
		return ImageLoader2.readImage(openPath(STRINGS[5]));
	}

	@Override
	public String getName8()
	{
		return this.file.getName();
	}

	// Decodes the string table in two passes with different seeds
	static
	{
		// Each part's length is read from the char just before it. Every char is XORed with the
		// seed combined with one of seven masks picked by index mod 7. The first pass uses seed
		// 39, and the second restarts on a new string with seed 48.
		String[] decoded = new String[6];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char partLength = '\b';
		int offset = -1;
		decode: while (true) {
			int seed = 39;
			offset++;
			String part = encoded.substring(offset, offset + partLength);
			int stage = -1;
			while (true) {
				int currentStage = stage;
				char[] chars = part.toCharArray();
				int charCount = chars.length;
				int n = 0;
				while (true) {
					if (charCount <= n) {
						String value = new String(chars).intern();
						switch (currentStage) {
						case 0:
							decoded[count++] = value;
							if ((offset += partLength) < encodedLength) {
								partLength = encoded.charAt(offset);
								break;
							}
							STRINGS = decoded;
							prefix = STRINGS[3];
							LOGGER = LogManager.getLogger();
							break decode;
						default:
							decoded[count++] = value;
							if ((offset += partLength) < encodedLength) {
								partLength = encoded.charAt(offset);
								continue decode;
							}
							encoded = "";
							encodedLength = "".length();
							partLength = '7';
							offset = -1;
							break;
						}
						seed = 48;
						offset++;
						part = encoded.substring(offset, offset + partLength);
						stage = 0;
						break;
					}
					int mask;
					switch (n % 7) {
					case 0:
						mask = 100;
						break;
					case 1:
						mask = 6;
						break;
					case 2:
						mask = 6;
						break;
					case 3:
						mask = 34;
						break;
					case 4:
						mask = 125;
						break;
					case 5:
						mask = 119;
						break;
					default:
						mask = 62;
						break;
					}
					chars[n] = (char) (chars[n] ^ (seed ^ mask));
					n++;
				}
			}
		}
	}
}
