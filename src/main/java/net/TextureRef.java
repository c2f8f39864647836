/*
 * Wraps a compiled GL shader loaded from a resource and shares it through the TextureManager's
 * map, keyed by name. open returns the cached entry; when RenderTarget has a key and nothing is
 * cached, it reads the resource at a prefix plus the name plus the manager's suffix, compiles it,
 * and caches the new reference. attach and release keep a count of bindables using the shader.
 */
package net;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

public class TextureRef {
    private final TextureManager cache;
    private final String key;
    private int handle;
    private int refCount;
    private static final String[] strings;

    /**
     * Private, so instances come only from open, and each one is put into the manager's map under
     * its key.
     */
    private TextureRef(final TextureManager cache, final int handle, final String key) {
        super();
        this.refCount = 0;
        this.cache = cache;
        this.handle = handle;
        this.key = key;
    }

    public void attach(final Bindable bindable) {
        // Counts the bindable before attaching the shader handle to its program.
        ++this.refCount;
        GlBridge.attachShader(bindable.getHandle(), this.handle);
    }

    public void release(final Bindable bindable) {
        final String renderKey = RenderTarget.getKey();
        --this.refCount;
        int target = this.refCount;
        // With a render key, the shader handle is deleted only once the count falls to zero, and
        // the map entry is then removed.
        if (renderKey != null) {
            if (target > 0) {
                return;
            }
            target = this.handle;
        }
        GlBridge.deleteShader(target);
        this.cache.getTextures().remove(this.key);
    }

    public String getKey() {
        return this.key;
    }

    public static TextureRef open(final EntryRegistry entryRegistry, final TextureManager textureManager, final String s) throws IOException {
        final boolean hasKey = RenderTarget.getKey() != null;
        TextureRef value = (TextureRef) textureManager.getTextures().get(s);
        // Without a render key, nothing is loaded: the result is the cached entry, or null if none
        // exists.
        if (hasKey && value == null) {
            final ResourceKey2 resourceKey2 = new ResourceKey2(new StringBuilder().append(TextureRef.strings[0]).append(s).append(textureManager.getSuffix()).toString());
            final byte[] bytes = readAll(new BufferedInputStream(entryRegistry.openEntry(resourceKey2).getInputStream()));
            final ByteBuffer byteBuffer = BufferUtils.createByteBuffer(bytes.length);
            byteBuffer.put(bytes);
            // Rewinds after put; otherwise the position sits at the end and GL would see no
            // remaining bytes.
            byteBuffer.position(0);
            final int shader = GlBridge.createShader(textureManager.getShaderType());
            GlBridge.setShaderSource(shader, byteBuffer);
            GlBridge.compileShader(shader);
            // A compile status of 0 fails: the info log, capped at 32768 chars and trimmed, is
            // joined with the manager name into the message, and the resource path is prepended
            // before throwing.
            if (GlBridge.getShaderParam(shader, GlBridge.COMPILE_STATUS) == 0) {
                final String log = StringUtils.trim(GlBridge.getShaderInfoLog(shader, 32768));
                final DetailedException exception = new DetailedException(new StringBuilder().append(TextureRef.strings[1]).append(textureManager.getName()).append(TextureRef.strings[2]).append(log).toString());
                exception.prependSegment(resourceKey2.getPath());
                throw exception;
            }
            // Caches only after a successful compile, so a failed compile leaves no entry and the
            // next open tries again.
            value = new TextureRef(textureManager, shader, s);
            textureManager.getTextures().put(s, value);
        }
        return value;
    }

    /**
     * Reads the whole stream and closes it in finally, even when the read throws.
     */
    protected static byte[] readAll(final BufferedInputStream bufferedInputStream) throws IOException {
        try {
            return IOUtils.toByteArray(bufferedInputStream);
        }
        finally {
            bufferedInputStream.close();
        }
    }

    static {
        // Fills three labels from length-prefixed parts: the first is 16 chars long, later lengths
        // come from the char after each part, and each char is XORed with 120 XOR a table value
        // chosen by j % 7.
        final String[] decoded = new String[3];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        char partLength = '\u0010';
        int offset = -1;
        while (true) {
            offset++;
            final char[] array = packed.substring(offset, offset + partLength).toCharArray();
            for (int j = 0; j < array.length; j++) {
                final int i;
                switch (j % 7) {
                    case 0:
                        i = 76;
                        break;
                    case 1:
                        i = 98;
                        break;
                    case 2:
                        i = 64;
                        break;
                    case 3:
                        i = 85;
                        break;
                    case 4:
                        i = 116;
                        break;
                    case 5:
                        i = 125;
                        break;
                    default:
                        i = 15;
                        break;
                }
                array[j] = (char) (array[j] ^ (120 ^ i));
            }
            decoded[count++] = new String(array).intern();
            if ((offset += partLength) >= packedLength) {
                break;
            }
            partLength = packed.charAt(offset);
        }
        strings = decoded;
    }
}
