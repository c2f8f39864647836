package net;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class MappedResourcePack
  implements ResourceLoader3
{
	public static final Set SUPPORTED_TYPES;
	private static final String ROOT;
	private final Map fileMap;
	private static final String[] STRINGS;

	public MappedResourcePack(Map resourceMap)
	{
		this.fileMap = resourceMap;
	}

	@Override
	public InputStream openStream(ResourceKey2 location)
	  throws IOException
	{
		int[] flags = ArrayFlags.get();
		InputStream inputStream = openClasspath(location);

		if ((flags == null) && (inputStream == null))
		{
			inputStream = openMappedFile(location);
		}

		if ((flags != null) || (inputStream != null)) {
			return inputStream;
		}

		throw new FileNotFoundException(location.getPath());
	}

	public InputStream openMappedFile(ResourceKey2 resourceLocation) throws IOException, FileNotFoundException
	{
		int[] flags = ArrayFlags.get();
		File file = (File)this.fileMap.get(resourceLocation.toString());

		if ((flags == null) && (file == null)) {
			return null;
		}
		if (file.isFile()) {
			return new FileInputStream(file);
		}
		return null;
	}

	private InputStream openClasspath(ResourceKey2 location)
	{
		String path = STRINGS[1] + location.getNamespace() + "" + location.getPath();
		int[] flags = ArrayFlags.get();
		InputStream stream = ClasspathLoader.openResource(path);

		if (flags != null) {
			return stream;
		}

		return (stream != null) ? stream : MappedResourcePack.class.getResourceAsStream(STRINGS[6] + location.getNamespace() + 
		  "" + location.getPath());
	}

	@Override
	public boolean exists(ResourceKey2 location)
	{
		int[] flags = ArrayFlags.get();
		if ((flags == null) && (openClasspath(location) != null))
		{
			return true;
		}
		return this.fileMap.containsKey(location.toString());
	}

	@Override
	public Set getDomains()
	{
		return SUPPORTED_TYPES;
	}

	@Override
	public AnimationMeta loadResource(JsonParser2 jsonResolver, String sectionName)
	  throws IOException
	{
		AnimationMeta result = null;
		try {
			result = ResourcePack.parseJson(jsonResolver, new FileInputStream((File)this.fileMap.get(STRINGS[4])), sectionName);
		} catch (RuntimeException localRuntimeException) {
		} catch (FileNotFoundException localFileNotFoundException) {
		}
		return result;
	}

	@Override
	public BufferedImage loadImage() throws IOException
	{
		return ImageLoader2.readImage(MappedResourcePack.class.getResourceAsStream("" + new ResourceKey2(STRINGS[2]).getPath()));
	}

	@Override
	public String getName8()
	{
		return STRINGS[7];
	}

	// Decodes the string table in two passes with different seeds
	static
	{
		String[] decoded = new String[8];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char partLength = '\u000b';
		int offset = -1;
		decode: while (true) {
			int seed = 112;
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
							ROOT = STRINGS[0];
							SUPPORTED_TYPES = ImmutableSet.of(STRINGS[5], STRINGS[3]);
							break decode;
						default:
							decoded[count++] = value;
							if ((offset += partLength) < encodedLength) {
								partLength = encoded.charAt(offset);
								continue decode;
							}
							encoded = "";
							encodedLength = "".length();
							partLength = '\b';
							offset = -1;
							break;
						}
						seed = 71;
						offset++;
						part = encoded.substring(offset, offset + partLength);
						stage = 0;
						break;
					}
					int mask;
					switch (n % 7) {
					case 0:
						mask = 30;
						break;
					case 1:
						mask = 62;
						break;
					case 2:
						mask = 9;
						break;
					case 3:
						mask = 108;
						break;
					case 4:
						mask = 30;
						break;
					case 5:
						mask = 97;
						break;
					default:
						mask = 29;
						break;
					}
					chars[n] = (char) (chars[n] ^ (seed ^ mask));
					n++;
				}
			}
		}
	}
}
