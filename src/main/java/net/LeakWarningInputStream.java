/*
 * Wraps an InputStream and records where it was created, so that if the wrapper is finalized
 * without close having been called, a warning naming the resource, the pack and the creation stack
 * trace is logged. Besides close, only single-byte read is forwarded to the source; the other read
 * methods come from InputStream, whose defaults build on read().
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

class LeakWarningInputStream extends InputStream {

    private final InputStream source;
    private final String message;
    /**
     * Set only after the source closes without throwing; if source.close fails, this stays false
     * and the warning is still logged on finalization.
     */
    private boolean closed;
    private static final String[] STRINGS;

    static {
        // decode the packed string table
        final String[] decoded = new String[3];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        char chunkLength = '\u0012';
        int offset = -1;
        // Each chunk's length comes from the char just before it, except the first, whose length
        // is set above; each char is XORed with 61 ^ a key cycling by index mod 7.
        while (true) {
            ++offset;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 27;
                        break;
                    case 1:
                        key = 127;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 113;
                        break;
                    case 4:
                        key = 112;
                        break;
                    case 5:
                        key = 82;
                        break;
                    default:
                        key = 81;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (61 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        STRINGS = decoded;
    }

    public LeakWarningInputStream(final InputStream source, final ResourceKey2 resourceLocation, final String packName) {
        super();
        this.closed = false;
        this.source = source;
        final ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
        // The trace is captured at construction, so the warning points at the code that opened the
        // stream rather than where it was dropped.
        new Exception().printStackTrace(new PrintStream(outputstream));
        this.message = LeakWarningInputStream.STRINGS[0] + resourceLocation + LeakWarningInputStream.STRINGS[2] + packName + LeakWarningInputStream.STRINGS[1] + outputstream.toString();
    }

    @Override
    public void close() throws IOException {
        this.source.close();
        this.closed = true;
    }

    @Override
    protected void finalize() throws Throwable {
        // The warning is logged only when getIntBuffer returns null and the stream was never
        // closed.
        final int[] flags = ToolProxy.getIntBuffer();
        if (flags == null && !this.closed) {
            ResourceLoaderChain.getLogger().warn(this.message);
        }
        super.finalize();
    }

    @Override
    public int read() throws IOException {
        return this.source.read();
    }
}
