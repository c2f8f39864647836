package net;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

class FileDownloader implements Runnable {
	private final TextSink listener;
	private final String url;
	private final Proxy proxy;
	private final Map requestHeaders;
	private final File target;
	private final int expectedSize;
	private static final String[] strings;

	static {
		// decodes the string table; every segment after the first is prefixed by its length
		final String[] table = new String[12];
		int count = 0;
		String encoded = "";
		int encodedLength = encoded.length();
		int segmentLength = '\u000b';
		int position = -1;
		int key = 95;
		boolean lastBlock = false;
		while (true) {
			position++;
			final char[] chars = encoded.substring(position, position + segmentLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				final int mask;
				switch (i % 7) {
				case 0:
					mask = 94;
					break;
				case 1:
					mask = 24;
					break;
				case 2:
					mask = 56;
					break;
				case 3:
					mask = 59;
					break;
				case 4:
					mask = 15;
					break;
				case 5:
					mask = 60;
					break;
				default:
					mask = 127;
					break;
				}
				chars[i] = (char)(chars[i] ^ (key ^ mask));
			}
			table[count++] = new String(chars).intern();
			if ((position += segmentLength) < encodedLength) {
				segmentLength = encoded.charAt(position);
				continue;
			}
			if (lastBlock) {
				break;
			}
			lastBlock = true;
			encoded = "";
			encodedLength = encoded.length();
			segmentLength = '.';
			position = -1;
			key = 123;
		}
		strings = table;
	}

	FileDownloader(final TextSink listener, final String url, final Proxy proxy, final Map requestHeaders, final File target, final int expectedSize) {
		this.listener = listener;
		this.url = url;
		this.proxy = proxy;
		this.requestHeaders = requestHeaders;
		this.target = target;
		this.expectedSize = expectedSize;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		DataOutputStream outputStream = null;
		if (listener != null) {
			this.listener.info2(strings[1]);
			this.listener.error(strings[11]);
		}

		try {
			byte[] buffer = new byte[4096];
			connection = (HttpURLConnection)new URL(this.url).openConnection(this.proxy);
			float progress = 0.0F;
			float headerCount = (float)requestHeaders.entrySet().size();
			Iterator iterator = requestHeaders.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry header = (Map.Entry)iterator.next();
				connection.setRequestProperty((String)header.getKey(), (String)header.getValue());
				if (this.listener != null) {
					this.listener.setLevel((int)(++progress / headerCount * 100.0F));
				}
			}

			inputStream = connection.getInputStream();
			float totalSize = (float)connection.getContentLength();
			int contentLength = connection.getContentLength();
			if (listener != null) {
				this.listener
						.error(String.format(strings[2], new Object[]{Float.valueOf(totalSize / 1000.0F / 1000.0F)}));
			}

			if (target.exists()) {
				long existingLength = this.target.length();
				// a file of the same size is taken as already downloaded
				if (existingLength == (long)contentLength) {
					if (listener != null) {
						this.listener.clear();
					}
					return;
				}

				HttpUtil.getLogger()
						.warn(strings[9] + this.target + strings[10] + contentLength + strings[6] + existingLength
								+ strings[3]);
				FileUtils.deleteQuietly(this.target);
			} else if (this.target.getParentFile() != null) {
				this.target.getParentFile().mkdirs();
			}

			outputStream = new DataOutputStream(new FileOutputStream(this.target));
			if (this.expectedSize > 0 && totalSize > (float)this.expectedSize) {
				if (listener != null) {
					this.listener.clear();
				}

				throw new IOException(strings[8] + totalSize + strings[0] + this.expectedSize + "");
			}

			int read;

			while ((read = inputStream.read(buffer)) >= 0) {
				progress += (float)read;
				if (this.listener != null) {
					this.listener.setLevel((int)(progress / totalSize * 100.0F));
				}

				if (this.expectedSize > 0 && progress > (float)this.expectedSize) {
					if (this.listener != null) {
						this.listener.clear();
					}

					throw new IOException(strings[4] + progress + strings[7] + this.expectedSize + "");
				}

				if (Thread.interrupted()) {
					HttpUtil.getLogger().error(strings[5]);
					if (this.listener != null) {
						this.listener.clear();
					}
					return;
				}

				outputStream.write(buffer, 0, read);
			}

			if (this.listener != null) {
				this.listener.clear();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			if (connection != null) {
				InputStream errorStream = connection.getErrorStream();

				try {
					HttpUtil.getLogger().error(IOUtils.toString(errorStream));
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

			if (listener != null) {
				this.listener.clear();
			}
		} finally {
			IOUtils.closeQuietly(inputStream);
			IOUtils.closeQuietly(outputStream);
		}
	}
}
