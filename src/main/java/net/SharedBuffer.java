/*
 * Keeps one BufferBuilder of capacity 0x200000 and its uploader behind a static instance; callers
 * fill getBuffer(), then flush() finishes the buffer before the uploader renders it.
 */
package net;

public class SharedBuffer {
    private static final SharedBuffer instance = new SharedBuffer(0x200000);
    private BufferBuilder buffer;
    private VertexBufferUploader renderer = new VertexBufferUploader();

    public static SharedBuffer getInstance() {
        return instance;
    }

    public SharedBuffer(int size) {
        this.buffer = new BufferBuilder(size);
    }

    public void flush() {
        this.buffer.finish();
        this.renderer.render(this.buffer);
    }

    public BufferBuilder getBuffer() {
        return this.buffer;
    }
}
