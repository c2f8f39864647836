package net;

import com.google.gson.JsonParseException;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPingTask extends Manager {
	private static final Logger LOGGER;
	private final ResourceLoader3 resourceLoader = this.context.getDiskCache().listener;
	private final ResourceKey2 registration;
	private static final String[] strings;

	public ServerPingTask(ResourcePackScreen context) {
		super(context);
		ImageTexture texture;

		try {
			texture = new ImageTexture(this.resourceLoader.loadImage());
		} catch (IOException e) {
			texture = ImageLoader2.FALLBACK_TEXTURE;
		}

		this.registration = this.context.getTextureManager().createUniqueId(strings[3], texture);
	}

	@Override
	protected int getPriority() {
		return 1;
	}

	@Override
	protected String getDescription() {
		try {
			ResourceInfo diagnostic = (ResourceInfo) this.resourceLoader.loadResource(this.context.getDiskCache().settings, strings[4]);
			if(TranslationHolder.getIntBuffer() != null || diagnostic != null) {
				return diagnostic.getResource().getFormattedText();
			}
		} catch (JsonParseException | IOException e) {
			if (e instanceof JsonParseException) {
				LOGGER.error(strings[2], e);
			} else if (e instanceof IOException) {
				LOGGER.error(strings[6], e);
			}
		}

		return new StringBuilder()
			.append(ChatFormat.RED)
			.append(strings[1])
			.append(strings[0])
			.append(strings[5])
			.toString();
	}

	@Override
	protected boolean isEnabled() {
		return false;
	}

	@Override
	protected boolean isHidden() {
		return false;
	}

	@Override
	protected boolean isCancelable() {
		return false;
	}

	@Override
	protected boolean isRepeatable() {
		return false;
	}

	@Override
	protected String getType() {
		return strings[7];
	}

	@Override
	protected void bindIcon() {
		this.context.getTextureManager().load(this.registration);
	}

	@Override
	protected boolean isPersistent() {
		return false;
	}

	// Decodes the string table
	static {
		String[] decoded = new String[8];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u000b';
		int position = -1;
		outer:
		while (true) {
			int key = 43;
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
								LOGGER = LogManager.getLogger();
								break outer;
							default:
								decoded[count++] = value;
								if ((position += chunkLength) < dataLength) {
									chunkLength = data.charAt(position);
									continue outer;
								}
								data = "";
								dataLength = "".length();
								chunkLength = '\u001b';
								position = -1;
								break;
						}
						key = 3;
						position++;
						chunk = data.substring(position, position + chunkLength);
						stage = 0;
						break;
					}
					int mask;
					switch (index % 7) {
						case 0:
							mask = 75;
							break;
						case 1:
							mask = 54;
							break;
						case 2:
							mask = 41;
							break;
						case 3:
							mask = 37;
							break;
						case 4:
							mask = 69;
							break;
						case 5:
							mask = 41;
							break;
						default:
							mask = 51;
							break;
					}
					chars[index] = (char) (chars[index] ^ (key ^ mask));
					index++;
				}
			}
		}
	}
}
