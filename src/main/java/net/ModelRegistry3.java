/*
 * Manages shader programs through GlBridge. One call creates a program id, another attaches a
 * Bindable's vertex and fragment shaders, links them and logs when linking reports failure, and a
 * third releases both shaders and deletes the program. A single shared instance is stored by
 * create, and getInstance returns null until create has run. The log and error texts come from a
 * message table filled by the static initializer, which also sets up the logger.
 */
package net;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelRegistry3 {

	private static final Logger LOGGER;
	private static ModelRegistry3 instance;
	private static final String[] messages;

	public ModelRegistry3() {
	}
	
	public static void create() {
		instance = new ModelRegistry3();
	}

	public static ModelRegistry3 getInstance() {
		return instance;
	}

	public void unregister(Bindable program) {
		// Both shaders are released before the program id is deleted, in the same order logWarning
		// attaches them.
		program.getVertexShader().release(program);
		program.getFragmentShader().release(program);
		GlBridge.deleteProgram(program.getProgramId());
	}

	public int getCount() throws DetailedException {
		String key = RenderTarget.getKey();
		int program = GlBridge.createProgram();
		if (key != null) {
			// With a key set, a non-positive id from createProgram counts as failure and is thrown
			// with the id appended to the message. With no key, the id is returned unchecked.
			if (program <= 0) {
				throw new DetailedException(new StringBuilder(messages[3]).append(program).append("").toString());
			}
		}
		return program;
	}

	public void logWarning(Bindable program) throws IOException {
		String key = RenderTarget.getKey();
		program.getVertexShader().attach(program);
		program.getFragmentShader().attach(program);
		GlBridge.linkProgram(program.getProgramId());
		// A link status of 0 means the link failed. With a key set, any other value returns early
		// without logging.
		int status = GlBridge.getProgramParam(program.getProgramId(), GlBridge.linkStatus);
		if (key != null) {
			if (status != 0) {
				return;
			}
			// This warning names the fragment and vertex shader keys. The next one writes the
			// program's info log, read with a 32768-character limit.
			LOGGER.warn(new StringBuilder(messages[1]).append(program.getFragmentShader().getKey()).append(messages[0])
					.append(program.getVertexShader().getKey()).append(messages[2]).toString());
		}
		LOGGER.warn(GlBridge.getProgramInfoLog(program.getProgramId(), 32768));
	}

	// Decodes the message table.
	static {
		// Entries are read as length-prefixed chunks: the character at position i gives the length
		// of the chunk that follows, and the first length comes from the initial key. Each chunk
		// is XORed position by position with a seven-step cycle mixed with a start character, then
		// interned and stored in order. When the first source runs out, the default branch
		// switches to a second source with a new key and start.
		String[] intern = new String[4];
		int count = 0;
		String encoded = "";
		int len = encoded.length();
		char key = '\b';
		int i = -1;
		decode: for (;;) {
			char start = 'Z';
			i++;
			String message = encoded.substring(i, i + key);
			int mode = -1;
			for (;;) {
				char[] toDec = message.toCharArray();
				int num = 0;
				while (toDec.length > num) {
					toDec[num] = (char) (toDec[num] ^ (start ^ ((num % 7) == 0 ? 110
							: (num % 7) == 1 ? 53 : (num % 7) == 2 ? 85 : (num % 7) == 3 ? 91 : (num % 7) == 4 ? 36 : (num % 7) == 5 ? 114
									: 62)));
					num++;
				}
				message = new String(toDec).intern();
				switch (mode) {
				case 0: {
					intern[count++] = message;
					if ((i += key) >= len) {
						break decode;
					}
					key = encoded.charAt(i);
					break;
				}
				default: {
					intern[count++] = message;
					if ((i += key) < len) {
						key = encoded.charAt(i);
						continue decode;
					}
					encoded = "";
					len = encoded.length();
					key = '\r';
					i = -1;
					break;
				}
				}
				start = '{';
				i++;
				message = encoded.substring(i, i + key);
				mode = 0;
			}
		}
		// The logger is assigned last, so nothing earlier in this block can log.
		messages = intern;
		LOGGER = LogManager.getLogger();
	}
}
