package net;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class TranslationTable {
	private static final String[] strings;
	private static final Splitter splitter;
	private static final Pattern placeholderPattern;
	Map translations;
	private boolean unicode;

	public TranslationTable() {
		this.translations = Maps.newHashMap();
	}

	public synchronized void loadLanguages(final EntryRegistry entryRegistry, final List list) {
		final int[] intBuffer = TranslationHolder.getIntBuffer();
		this.translations.clear();
		for (final Object language : list) {
			final String s = (String) language;
			final String n = String.format(TranslationTable.strings[0], s);
			final Iterator iterator2 = entryRegistry.getKeys().iterator();
			while (true) {
				if (intBuffer != null) {
					break;
				}
				if (!iterator2.hasNext()) {
					break;
				}
				final String s2 = (String) iterator2.next();
				try {
					this.loadStreams(entryRegistry.listEntries(new ResourceKey2(s2, n)));
				} catch (IOException ex) {
					// keys that fail to load are skipped
				}
			}
			if (intBuffer != null) {
				break;
			}
		}
		if (intBuffer == null) {
			this.computeUnicode();
		}
	}

	public boolean isUnicode() {
		return this.unicode;
	}

	private void computeUnicode() {
		final int[] intBuffer = TranslationHolder.getIntBuffer();
		this.unicode = false;
		int n = 0;
		int n2 = 0;
		for (final Object value : this.translations.values()) {
			final String s = (String) value;
			final int length = s.length();
			n += length;
			int n3 = 0;
			while (true) {
				if (intBuffer != null) {
					break;
				}
				if (n3 >= length) {
					break;
				}
				if (s.charAt(n3) >= '\u0100') {
					++n2;
				}
				++n3;
			}
		}
		final float n4 = n2 / (float) n;
		boolean unicode = false;
		if (intBuffer == null) {
			unicode = (n4 > 0.1);
		}
		this.unicode = unicode;
	}

	private void loadStreams(final List list) throws IOException {
		final int[] intBuffer = TranslationHolder.getIntBuffer();
		for (final Object entry : list) {
			final Resource2 resource = (Resource2) entry;
			final InputStream b = resource.getInputStream();
			try {
				this.parseStream(b);
			} finally {
				IOUtils.closeQuietly(b);
			}
			if (intBuffer != null) {
				break;
			}
		}
	}

	private void parseStream(final InputStream inputStream) throws IOException {
		final int[] intBuffer = TranslationHolder.getIntBuffer();
		for (final String s : IOUtils.readLines(inputStream, Charsets.UTF_8)) {
			if (!s.isEmpty()) {
				final char char1 = s.charAt(0);
				if (intBuffer != null) {
					return;
				}
				if (char1 != '#') {
					final String[] array = Iterables.toArray(TranslationTable.splitter.split(s), String.class);
					if (intBuffer != null || array != null) {
						if (array.length != 2) {
							continue;
						}
						final String s2 = array[0];
						final String replaceAll = TranslationTable.placeholderPattern.matcher(array[1]).replaceAll(TranslationTable.strings[1]);
						this.translations.put(s2, replaceAll);
						if (intBuffer == null) {
							continue;
						}
					}
				}
			}
			if (intBuffer != null) {
				break;
			}
		}
	}

	private String translate(final String key) {
		final String value = (String) this.translations.get(key);
		return (value == null) ? key : value;
	}

	public String format(final String s, final Object[] args) {
		final String translate = this.translate(s);
		try {
			return String.format(translate, args);
		} catch (IllegalFormatException ex) {
			return new StringBuilder().append(TranslationTable.strings[2]).append(translate).toString();
		}
	}

	static {
		final String[] decoded = new String[4];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = '\f';
		int offset = -1;
		outer:
		while (true) {
			int key = 99;
			offset++;
			String chunk = encoded.substring(offset, offset + chunkLength);
			int stage = -1;
			while (true) {
				final char[] chars = chunk.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					int mask;
					switch (i % 7) {
						case 0: {
							mask = 68;
							break;
						}
						case 1: {
							mask = 87;
							break;
						}
						case 2: {
							mask = 81;
							break;
						}
						case 3: {
							mask = 36;
							break;
						}
						case 4: {
							mask = 34;
							break;
						}
						case 5: {
							mask = 117;
							break;
						}
						default: {
							mask = 45;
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
						splitter = Splitter.on('=').limit(2);
						placeholderPattern = Pattern.compile(TranslationTable.strings[3]);
						break outer;
					default:
						decoded[count++] = value;
						if ((offset += chunkLength) < encodedLength) {
							chunkLength = encoded.charAt(offset);
							continue outer;
						}
						encoded = "";
						encodedLength = "".length();
						chunkLength = '\u000e';
						offset = -1;
						break;
				}
				key = 7;
				offset++;
				chunk = encoded.substring(offset, offset + chunkLength);
				stage = 0;
			}
		}
	}
}
