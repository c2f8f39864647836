package net;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class DetailedException extends IOException {
	private final List segments;
	private final String detail;
	private static final String[] strings;
	private static Entity2[] components;

	public DetailedException(final String message) {
		this.segments = Lists.newArrayList();
		this.segments.add(new LabelBuilder(null));
		this.detail = message;
	}

	public DetailedException(final String message, final Throwable cause) {
		super(cause);
		this.segments = Lists.newArrayList();
		this.segments.add(new LabelBuilder(null));
		this.detail = message;
	}

	public void addText(final String s) {
		LabelBuilder.pushFirstTo((LabelBuilder) this.segments.get(0), s);
	}

	public void prependSegment(final String s) {
		LabelBuilder.setPrefix((LabelBuilder) this.segments.get(0), s);
		this.segments.add(0, new LabelBuilder(null));
	}

	@Override
	public String getMessage() {
		getComponents();
		try {
			final String string = new StringBuilder().append(DetailedException.strings[2]).append(this.segments.get(this.segments.size() - 1).toString()).append(DetailedException.strings[1]).append(this.detail).toString();
			if (Entity2.getState() == null) {
				setComponents(new Entity2[1]);
			}
			return string;
		} catch (WrappedReportException ex) {
			throw ex;
		}
	}

	public static DetailedException wrap(final Exception ex) {
		final Entity2[] flags = getComponents();
		if (flags == null && ex instanceof DetailedException) {
			return (DetailedException) ex;
		}
		String s = ex.getMessage();
		if (ex instanceof FileNotFoundException) {
			s = DetailedException.strings[0];
		}
		return new DetailedException(s, ex);
	}

	public static void setComponents(final Entity2[] components) {
		DetailedException.components = components;
	}

	public static Entity2[] getComponents() {
		return DetailedException.components;
	}

	static {
		final String[] decoded = new String[3];
		int count = 0;
		setComponents((Entity2[]) null);
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = '\u000e';
		int offset = -1;
		while (true) {
			offset++;
			final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
			final int key = 19;
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 7) {
					case 0: {
						mask = 4;
						break;
					}
					case 1: {
						mask = 104;
						break;
					}
					case 2: {
						mask = 88;
						break;
					}
					case 3: {
						mask = 60;
						break;
					}
					case 4: {
						mask = 68;
						break;
					}
					case 5: {
						mask = 35;
						break;
					}
					default: {
						mask = 9;
						break;
					}
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < encodedLength) {
				chunkLength = encoded.charAt(offset);
				continue;
			}
			strings = decoded;
			break;
		}
	}
}
