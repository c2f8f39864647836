package net;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class FileHandle {
	private final File file;
	private ResourceLoader3 source;
	private ResourceInfo data;
	private BufferedImage image;
	private ResourceKey2 view;
	final DiskCache context;
	private static final String[] strings;

	static {
		strings = decodeStrings();
	}

	FileHandle(DiskCache context, File file, FileHandle unused) {
		this(context, file);
	}

	private FileHandle(DiskCache context, File file) {
		this.context = context;
		this.file = file;
	}

	public void load() throws IOException {
		int[] flags = TranslationHolder.getIntBuffer();
		if (this.file.isDirectory()) {
			this.source = new DirectoryScanner(this.file);
		} else {
			this.source = new ZipResourceFile(this.file);
		}

		this.data = (ResourceInfo) this.source.loadResource(this.context.settings, strings[3]);

		try {
			this.image = this.source.loadImage();
		} catch (IOException e) {
			// no own image; the fallback below is used instead
		}

		if (flags == null && this.image == null) {
			this.image = this.context.listener.loadImage();
		}

		this.close();
	}

	public void attach(ResourceManager manager) {
		if (TranslationHolder.getIntBuffer() != null) {
			return;
		}

		if (this.view == null) {
			this.view = manager.createUniqueId(strings[2], new ImageTexture(this.image));
		}

		manager.load(this.view);
	}

	public void close() {
		int[] flags = TranslationHolder.getIntBuffer();
		if (flags != null || this.source instanceof Closeable) {
			IOUtils.closeQuietly((Closeable) this.source);
		}

	}

	public ResourceLoader3 getSource() {
		return this.source;
	}

	public String getName() {
		return this.source.getName8();
	}

	public String getLabel() {
		if (TranslationHolder.getIntBuffer() == null && this.data == null) {
			return ChatFormat.RED + strings[1];
		}
		return this.data.getResource().getText();
	}

	public int getVersion() {
		return this.data.getIndex();
	}

	@Override
	public boolean equals(Object other) {
		if (TranslationHolder.getIntBuffer() != null || this == other) {
			return true;
		}
		return other instanceof FileHandle ? this.toString().equals(other.toString()) : false;
	}

	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}

	@Override
	public String toString() {
		int[] flags = TranslationHolder.getIntBuffer();
		Object name = this.file.getName();
		Object kind = null;
		if (flags == null) {
			kind = this.file.isDirectory() ? strings[4] : strings[5];
		}

		Object modified = this.file.lastModified();
		return String.format(strings[0], name, kind, modified);
	}

	// Decodes the packed string table: each blob holds length-prefixed, XOR-masked entries
	private static String[] decodeStrings() {
		String[] result = new String[6];
		int count = 0;
		String blob = "";
		int length = blob.length();
		int key = 67;
		int pieceLength = 8;
		int pos = -1;
		boolean lastBlob = false;
		while (true) {
			String piece = blob.substring(++pos, pos + pieceLength);
			result[count++] = unmask(piece, key);
			if ((pos += pieceLength) < length) {
				pieceLength = blob.charAt(pos);
			} else if (!lastBlob) {
				blob = "";
				length = blob.length();
				key = 33;
				pieceLength = 6;
				pos = -1;
				lastBlob = true;
			} else {
				return result;
			}
		}
	}

	private static String unmask(String piece, int key) {
		char[] chars = piece.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 85;
				break;
			case 1:
				mask = 72;
				break;
			case 2:
				mask = 114;
				break;
			case 3:
				mask = 127;
				break;
			case 4:
				mask = 21;
				break;
			case 5:
				mask = 58;
				break;
			default:
				mask = 6;
				break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}

}
