/*
 * Collects vertex data for OpenGL draws in one byte buffer, with int, short and float views over
 * the same memory. A draw starts with begin(mode, format). The per-element writers (pos, tex,
 * color, normal, lightmap) each write at the current element's offset and then advance the element
 * cursor. endVertex/nextVertex moves to the next vertex and grows storage, and finishDrawing
 * limits the buffer for reading. Quad-level helpers edit the last four vertices. When sprite
 * tracking is on, flush draws quads grouped by sprite texture; sortQuads, snapshot and restore
 * reorder, copy out and reload the state.
 */
package net;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.BitSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class BufferBuilder extends VertexBuffer
{
    /**
     * Assigned once, at the end of the static initializer, from one entry of messages.
     */
    private static final String tag;

    /**
     * Raw buffer holding vertex data.
     */
    private ByteBuffer bytes;

    /**
     * Used to change int values in the buffer storing vertex data.
     */
    public IntBuffer ints;

    /**
     * Used to change short values in the buffer storing vertex data.
     */
    private ShortBuffer shorts;

    /**
     * Used to change float values in the buffer storing vertex data.
     */
    public FloatBuffer floats;

    /**
     * Counts the total amount of vertices uploaded to the buffer.
     */
    public int vertexCount;

    /**
     * The current element being changed in the buffer.
     */
    private Placement2 element;

    /**
     * The current index that {@link #element} is pointing to.
     */
    private int elementIndex;

    /**
     * If true, color data is not written into the buffer.
     */
    private boolean locked;

    /**
     * The current mode the buffer is drawing in.
     */
    public int mode;

    /**
     * Offset to add to oncoming additions of vertex data.
     */
    private double offsetX;

    /**
     * Offset to add to oncoming additions of vertex data.
     */
    private double offsetY;

    /**
     * Offset to add to oncoming additions of vertex data.
     */
    private double offsetZ;

    /**
     * The format that this buffer is expecting uploads in.
     */
    private VertexFormat format;

    /**
     * Whether the buffer builder is currently building vertex data.
     */
    private boolean begun;
    /**
     * Null turns per-quad sprite tracking off in begin and setBlendMode. TRANSLUCENT changes flush
     * so quads are drawn in buffer order rather than merged per sprite.
     */
    private RenderLayer blendMode = null;

    /**
     * Marks which sprites have already been drawn during {@link #flush()}.
     */
    private boolean[] seen = new boolean[256];
    /**
     * One sprite slot per quad, indexed by vertexCount / 4; null means sprite tracking is off.
     */
    private Sprite[] sprites = null;
    /**
     * Holds the last sprites array while tracking is off, so re-enabling it can reuse the
     * allocation instead of reallocating.
     */
    private Sprite[] savedSprites = null;
    /**
     * Sprite that vertex2 applies to texture coordinates and records for the quad being written.
     */
    private Sprite sprite = null;

    public BatchRenderer batcher;

    /**
     * capacity counts ints, so the byte buffer is four times larger; the wide-buffer mode doubles
     * it first.
     */
    public BufferBuilder(int capacity) {
        if (Log.isWideBuffer())
            capacity *= 2;

        this.bytes = BufferUtil.createByteBuffer(capacity * 4);
        // The three views share the byte buffer's memory but keep their own position and limit, so
        // moving one does not move the others.
        this.ints = this.bytes.asIntBuffer();
        this.shorts = this.bytes.asShortBuffer();
        this.floats = this.bytes.asFloatBuffer();
        BatchRenderer.register(this);
    }

    /**
     * Makes room for amountInts more ints past the int view's position, reallocating and copying
     * when the remaining space is too small.
     */
    private void grow(int amountInts) {
        if (Log.isWideBuffer())
            amountInts *= 2;

        if (amountInts <= this.ints.remaining()) {
            return;
        }
        // Example: capacity 1,048,576 bytes, position 260,000 ints, 10,000 ints requested:
        // 1,080,000 bytes are needed, (1,080,000 - 1,048,576) / 2,097,152 = 0, plus one step, so k
        // = 1,048,576 + 2,097,152 = 3,145,728.
        int i = this.bytes.capacity();
        int j = i % 2097152;
        // grows in steps of 2 MiB
        int k = j + (((this.ints.position() + amountInts) * 4 - j) / 2097152 + 1) * 2097152;
        Logger logger = LogManager.getLogger();
        logger.warn(new StringBuilder(messages[1]).append(i).append(messages[5]).append(k).append(messages[2]).toString());
        int l = this.ints.position();
        ByteBuffer bytebuffer = BufferUtil.createByteBuffer(k);
        // The copy takes the old bytes from index 0 up to the old buffer's current limit.
        this.bytes.position(0);
        bytebuffer.put(this.bytes);
        bytebuffer.rewind();
        this.bytes = bytebuffer;
        // The views must be rebuilt over the new buffer; the int position is restored so writing
        // continues at the same vertex, and the short position is twice that because two shorts
        // fill one int.
        this.floats = this.bytes.asFloatBuffer();
        this.ints = this.bytes.asIntBuffer();
        this.ints.position(l);
        this.shorts = this.bytes.asShortBuffer();
        this.shorts.position(l << 1);

        if (this.sprites == null) {
            return;
        }
        // The sprite array is resized to the new vertex capacity, and the stash is dropped because
        // it may be too short now.
        Sprite[] asprite = this.sprites;
        this.sprites = new Sprite[bufferCapacityVertices()];
        System.arraycopy(asprite, 0, this.sprites, 0, Math.min(asprite.length, this.sprites.length));
        this.savedSprites = null;
    }

    /**
     * Reorders the quads by the squared distance of each quad's centre from the given point plus
     * the current translation, using the order DepthComparator defines.
     */
    public void sortQuads(float x, float y, float z) {
        int i = this.vertexCount / 4;

        float[] afloat = new float[i];

        for (int j = 0; j < i; j++)
        {
            // getSize() is the byte size of one vertex, which is also the int count of one
            // four-vertex quad, so j * getSize() is the float index where quad j starts.
            afloat[j] = quadDistance(this.floats, (float)(x + this.offsetX), (float)(y + this.offsetY), (float)(z + this.offsetZ), this.format.getSizeInInts(), j * this.format.getSize());
        }

        Integer[] ainteger = new Integer[i];
        for (int k = 0; k < ainteger.length; k++)
        {
            ainteger[k] = Integer.valueOf(k);
        }

        // After sorting, ainteger[p] names the quad that must end up in slot p.
        Arrays.sort(ainteger, new DepthComparator(this, afloat));
        BitSet bitset = new BitSet();
        int l = this.format.getSize();
        int[] aint = new int[l];

        // Applies the permutation in place by following cycles; the BitSet marks slots that
        // already hold their final quad, so each cycle is moved only once. Example with [2,0,1]:
        // quad 2 is saved, quad 1 moves into slot 2, quad 0 moves into slot 1, and the saved quad
        // 2 fills slot 0.
        for (int i1 = 0; (i1 = bitset.nextClearBit(i1)) < ainteger.length; i1++)
        {
            int j1 = ainteger[i1].intValue();

            if (j1 != i1)
            {
                // Limit and position are narrowed to one quad so that get and put move exactly l
                // ints.
                this.ints.limit(j1 * l + l);
                this.ints.position(j1 * l);
                this.ints.get(aint);
                int k1 = j1;

                for (int l1 = ainteger[j1].intValue(); k1 != i1; l1 = ainteger[l1].intValue())
                {
                    this.ints.limit(l1 * l + l);
                    this.ints.position(l1 * l);
                    // slice() yields a view of just the source quad, so put copies that quad into
                    // the destination slot.
                    IntBuffer intbuffer = this.ints.slice();
                    this.ints.limit(k1 * l + l);
                    this.ints.position(k1 * l);
                    this.ints.put(intbuffer);
                    bitset.set(k1);
                    k1 = l1;
                }

                this.ints.limit(i1 * l + l);
                this.ints.position(i1 * l);
                this.ints.put(aint);
            }

            bitset.set(i1);
        }

        // Restores the full limit and puts the write position back at the end of the vertex data.
        this.ints.limit(this.ints.capacity());
        this.ints.position(this.bufferSize());

        // Sprites are reordered with the same permutation so each quad keeps its sprite.
        if (this.sprites != null) {
            Sprite[] asprite = new Sprite[this.vertexCount / 4];
            int i2 = this.format.getSizeInInts() / 4;

            for (int j2 = 0; j2 < ainteger.length; j2++)
            {
                int k2 = ainteger[j2].intValue();

                asprite[j2] = this.sprites[k2];
            }

            System.arraycopy(asprite, 0, this.sprites, 0, asprite.length);
        }
    }

    /**
     * Copies the first bufferSize() ints, a copy of the format, and the sprite of each whole quad
     * into a CellGrid, then returns the int view to its full limit with the position at the end of
     * the data.
     */
    public CellGrid snapshot() {
        this.ints.rewind();
        int i = bufferSize();
        this.ints.limit(i);
        int[] aint = new int[i];
        this.ints.get(aint);
        this.ints.limit(this.ints.capacity());
        this.ints.position(i);
        Sprite[] asprite = null;

        if (this.sprites != null) {
            int j = this.vertexCount / 4;
            asprite = new Sprite[j];
            System.arraycopy(this.sprites, 0, asprite, 0, j);
        }

        return new CellGrid(this, aint, new VertexFormat(this.format), asprite);
    }

    public int bufferSize() {
        return this.vertexCount * this.format.getSizeInInts();
    }

    /**
     * Averages the xyz of the quad's four vertices, read as the first three floats of each vertex,
     * and returns the squared distance from that centre to (x, y, z). No square root is taken
     * because only the order matters.
     */
    private static float quadDistance(FloatBuffer buffer, float x, float y, float z, int stride, int start)
    {
        float f = buffer.get(start + stride * 0 + 0);
        float f1 = buffer.get(start + stride * 0 + 1);
        float f2 = buffer.get(start + stride * 0 + 2);
        float f3 = buffer.get(start + stride * 1 + 0);
        float f4 = buffer.get(start + stride * 1 + 1);
        float f5 = buffer.get(start + stride * 1 + 2);
        float f6 = buffer.get(start + stride * 2 + 0);
        float f7 = buffer.get(start + stride * 2 + 1);
        float f8 = buffer.get(start + stride * 2 + 2);
        float f9 = buffer.get(start + stride * 3 + 0);
        float f10 = buffer.get(start + stride * 3 + 1);
        float f11 = buffer.get(start + stride * 3 + 2);
        float f12 = (f + f3 + f6 + f9) * 0.25F - x;
        float f13 = (f1 + f4 + f7 + f10) * 0.25F - y;
        float f14 = (f2 + f5 + f8 + f11) * 0.25F - z;
        return f12 * f12 + f13 * f13 + f14 * f14;
    }

    /**
     * Replaces the contents with a CellGrid from snapshot. clear() rewinds the int view first, so
     * grow measures space from the start.
     */
    public void restore(CellGrid obj) {
        this.ints.clear();
        this.grow(obj.getData().length);
        this.ints.put(obj.getData());
        this.vertexCount = obj.getSize();
        this.format = new VertexFormat(obj.getFormat());
        Sprite[] asprite = CellGrid.getEntries(obj);
        // When the snapshot has sprites, tracking is switched on, reusing the stash if it is large
        // enough; otherwise tracking is switched off and the array is stashed.
        if (asprite != null)
        {
            if ((this.sprites == null) && (this.savedSprites != null)) {
                this.sprites = this.savedSprites;
            }

            if ((this.sprites == null) || (this.sprites.length < bufferCapacityVertices())) {
                this.sprites = new Sprite[bufferCapacityVertices()];
            }

            System.arraycopy(asprite, 0, this.sprites, 0, asprite.length);
        }
        else
        {
            if (this.sprites != null) {
                this.savedSprites = this.sprites;
            }
            this.sprites = null;
        }
    }

    /**
     * Clears the vertex count and cursors but leaves the bytes in place; later writes overwrite
     * them.
     */
    public void reset() {
        vertexCount = 0;
        element = null;
        elementIndex = 0;
        sprite = null;
    }

    /**
     * Starts a draw; calling it again before finishDrawing throws. Tracking starts only in safe
     * mode with a blend mode set; in safe mode with no blend mode the sprites array is left as it
     * was.
     */
    public void begin(int glMode, VertexFormat format)
    {
        if (begun) {
            throw new IllegalStateException(messages[4]);
        }
        begun = true;
        reset();
        mode = glMode;
        this.format = format;
        // reset() has just set elementIndex to 0, so this selects the format's first element.
        element = format.getElement(elementIndex);
        locked = false;
        // Undoes the limit finishDrawing set on the byte buffer, so absolute writes can reach the
        // whole capacity.
        bytes.limit(bytes.capacity());

        if (Log.isWideBuffer()) {
            BatchRenderer.bindBuffer(this);
        }

        if (Log.isSafeMode())
        {
            if (blendMode == null) {
                return;
            }

            if (sprites == null) {
                sprites = savedSprites;
            }

            if ((sprites == null) || (sprites.length < bufferCapacityVertices())) {
                sprites = new Sprite[bufferCapacityVertices()];
            }
        }
        else
        {
            if (sprites != null) {
                savedSprites = sprites;
            }
            sprites = null;
        }
    }

    /**
     * Writes a two-component element at the cursor. With a current sprite and tracking on, the
     * values are first mapped through the sprite and the sprite is stored for the current quad.
     */
    public BufferBuilder vertex2(double x, double y) {
        if ((this.sprite != null) && (this.sprites != null)) {
            x = this.sprite.toLocalX((float)x);
            y = this.sprite.toLocalY((float)y);
            this.sprites[(this.vertexCount / 4)] = this.sprite;
        }
        // Byte offset = vertexCount * bytes per vertex + the offset of the current element within
        // the vertex.
        int i = this.vertexCount * this.format.getSize() + this.format.getOffset(this.elementIndex);
        // The element's lookup code picks the encoding: two floats, two ints, two shorts or two
        // bytes; any other code writes nothing but still advances.
        switch (DataTypeMap.componentSizes[this.element.getTexture().ordinal()]) {
        case 1:
            this.bytes.putFloat(i, (float)x);
            this.bytes.putFloat(i + 4, (float)y);
            break;
        case 2:
        case 3:
            this.bytes.putInt(i, (int)x);
            this.bytes.putInt(i + 4, (int)y);
            break;
        case 4:
        case 5:
            this.bytes.putShort(i, (short)(int)y);
            this.bytes.putShort(i + 2, (short)(int)x);
            break;
        case 6:
        case 7:
            this.bytes.put(i, (byte)(int)y);
            this.bytes.put(i + 1, (byte)(int)x);
            break;
        default:
            break;
        }

        advance();
        return this;
    }

    /**
     * Same layout rules as vertex2, but takes ints and never touches sprites.
     */
    public BufferBuilder put2(int x, int y) {
        int i = this.vertexCount * this.format.getSize() + this.format.getOffset(this.elementIndex);
        switch (DataTypeMap.componentSizes[this.element.getTexture().ordinal()]) {
        case 1:
            this.bytes.putFloat(i, x);
            this.bytes.putFloat(i + 4, y);
            break;
        case 2:
        case 3:
            this.bytes.putInt(i, x);
            this.bytes.putInt(i + 4, y);
            break;
        case 4:
        case 5:
            this.bytes.putShort(i, (short)y);
            this.bytes.putShort(i + 2, (short)x);
            break;
        case 6:
        case 7:
            this.bytes.put(i, (byte)y);
            this.bytes.put(i + 1, (byte)x);
            break;
        default:
            break;
        }

        advance();
        return this;
    }

    /**
     * Writes one int into the second UV element of each of the last four vertices. This needs at
     * least four vertices; the stride j is the number of ints per vertex.
     */
    public void writeQuadInts(int int1, int int2, int int3, int int4) {
        int i = (this.vertexCount - 4) * this.format.getSizeInInts() + this.format.getUvOffset(1) / 4;
        int j = this.format.getSize() >> 2;
        this.ints.put(i, int1);
        this.ints.put(i + j, int2);
        this.ints.put(i + j * 2, int3);
        this.ints.put(i + j * 3, int4);
    }

    /**
     * Adds (x, y, z) plus the translation to the first three floats of each of the last four
     * vertices. Example: with offset (1, 0, 0), calling (2, 0, 0) moves a vertex at x = 5 to x =
     * 8.
     */
    public void offsetVertices(double x, double y, double z) {
        int i = this.format.getSizeInInts();
        int j = (this.vertexCount - 4) * i;

        for (int k = 0; k < 4; k++) {
            int l = j + k * i;
            int i1 = l + 1;
            int j1 = i1 + 1;
            this.ints.put(l, Float.floatToRawIntBits((float)(x + this.offsetX) + Float.intBitsToFloat(this.ints.get(l))));
            this.ints.put(i1, Float.floatToRawIntBits((float)(y + this.offsetY) + Float.intBitsToFloat(this.ints.get(i1))));
            this.ints.put(j1, Float.floatToRawIntBits((float)(z + this.offsetZ) + Float.intBitsToFloat(this.ints.get(j1))));
        }
    }

    /**
     * Returns the int index of the colour element of a vertex counted back from the end, where 1
     * is the last vertex. Example: 8 vertices of 28 bytes with colour at byte 12 and vertex 1
     * gives (7 * 28 + 12) / 4 = 52.
     */
    public int vertexIndex(int vertex) {
        return ((this.vertexCount - vertex) * this.format.getSize() + this.format.getColorOffset()) / 4;
    }

    /**
     * Scales the three colour bytes of one vertex by the factors and keeps the fourth byte. When
     * locked, j stays -1, so every byte of that colour is written as 0xFF.
     */
    public void tintVertices(float red, float green, float blue, int vertex) {
        int i = vertexIndex(vertex);
        int j = -1;

        if (!this.locked) {
            j = this.ints.get(i);

            // On little-endian the masks treat the low byte as red and keep the high byte; on
            // big-endian red is the high byte and the low byte is kept.
            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                j = j & ~0xFFFFFF | (int)((j >> 16 & 0xFF) * blue) << 16 | (int)((j >> 8 & 0xFF) * green) << 8
                        | (int)((j & 0xFF) * red);
            } else {
                int k = (int)((j >> 24 & 0xFF) * red);
                j = j & 0xFF | k << 24 | (int)((j >> 16 & 0xFF) * green) << 16 | (int)((j >> 8 & 0xFF) * blue) << 8;
            }
        }
        this.ints.put(i, j);
    }

    /**
     * Splits an ARGB int into its bytes and writes them as one packed colour for the given vertex.
     */
    private void applyColor(int color, int vertex) {
        int i = vertexIndex(vertex);
        int j = color >> 16 & 0xFF;
        int k = color >> 8 & 0xFF;
        int l = color >> 0 & 0xFF;
        int i1 = color >> 24 & 0xFF;
        writeColor(i, j, k, l, i1);
    }

    /**
     * Scales 0..1 components to 0..255 and clamps them, with alpha fixed at 255. Example: 1.2
     * becomes 306, which clamps to 255.
     */
    public void color(float red, float green, float blue, int vertex) {
        int i = (int)(red * 255.0F);
        int j = (int)(green * 255.0F);
        int k = (int)(blue * 255.0F);
        int l = vertexIndex(vertex);
        writeColor(l, MathHelper.clamp(i, 0, 255), MathHelper.clamp(j, 0, 255), MathHelper.clamp(k, 0, 255), 255);
    }

    /**
     * On little-endian int0 goes to the low byte and int3 to the high byte, and on big-endian the
     * reverse, so memory holds int0..int3 in that order when the int view uses native byte order.
     */
    public void writeColor(int index, int int0, int int1, int int2, int int3) {
        if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            ints.put(index, int3 << 24 | int2 << 16 | int1 << 8 | int0);
        } else {
            ints.put(index, int0 << 24 | int1 << 16 | int2 << 8 | int3);
        }
    }

    public void lock() {
        locked = true;
    }

    /**
     * Converts by multiplying by 255 and truncating, without clamping, so 0.5 becomes 127.
     */
    public BufferBuilder color4(float red, float green, float blue, float alpha) {
        return color4Int((int)(red * 255.0F), (int)(green * 255.0F), (int)(blue * 255.0F), (int)(alpha * 255.0F));
    }

    public BufferBuilder color4Int(int red, int green, int blue, int alpha) {
        // Returns before advance(), so while locked the element cursor stays on this element.
        if (this.locked) {
            return this;
        }
        int i = this.vertexCount * this.format.getSize() + this.format.getOffset(this.elementIndex);
        switch (DataTypeMap.componentSizes[this.element.getTexture().ordinal()])
        {
            // Floats normalised back to 0..1.
            case 1:
                this.bytes.putFloat(i, red / 255.0F);
                this.bytes.putFloat(i + 4, green / 255.0F);
                this.bytes.putFloat(i + 8, blue / 255.0F);
                this.bytes.putFloat(i + 12, alpha / 255.0F);
                break;
            // The int values stored as floats without scaling.
            case 2:
            case 3:
                this.bytes.putFloat(i, red);
                this.bytes.putFloat(i + 4, green);
                this.bytes.putFloat(i + 8, blue);
                this.bytes.putFloat(i + 12, alpha);
                break;
            case 4:
            case 5:
                this.bytes.putShort(i, (short)red);
                this.bytes.putShort(i + 2, (short)green);
                this.bytes.putShort(i + 4, (short)blue);
                this.bytes.putShort(i + 6, (short)alpha);
                break;
            case 6:
            case 7:
                // The byte order is reversed on big-endian hosts.
                if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN)
                {
                    this.bytes.put(i, (byte)red);
                    this.bytes.put(i + 1, (byte)green);
                    this.bytes.put(i + 2, (byte)blue);
                    this.bytes.put(i + 3, (byte)alpha);
                }
                else
                {
                    this.bytes.put(i, (byte)alpha);
                    this.bytes.put(i + 1, (byte)blue);
                    this.bytes.put(i + 2, (byte)green);
                    this.bytes.put(i + 3, (byte)red);
                }
                break;
            default:
                break;
        }

        advance();
        return this;
    }

    /**
     * Appends whole vertices given as raw ints after the current data. The count grows by length /
     * ints per vertex, so any partial vertex at the end is stored but not counted. The wide-buffer
     * mode notifies BatchRenderer before and after.
     */
    public void addIndices(int[] indices) {
        if (Log.isWideBuffer()) {
            BatchRenderer.addIndices(this, indices);
        }
        this.grow(indices.length);
        this.ints.position(this.bufferSize());
        this.ints.put(indices);
        this.vertexCount += indices.length / this.format.getSizeInInts();
        if (Log.isWideBuffer()) {
            BatchRenderer.onIndicesAdded(this);
        }
    }

    /**
     * Closes the current vertex. The position is moved to the new end before grow, because grow
     * measures free space from that position.
     */
    public void nextVertex() {
        this.vertexCount += 1;
        this.ints.position(this.bufferSize());
        this.grow(this.format.getSizeInInts());
        this.elementIndex = 0;
        this.element = this.format.getElement(this.elementIndex);
        if (Log.isWideBuffer())
            BatchRenderer.onVertexNext(this);
    }

    /**
     * Writes the position element with the translation added, in the encoding the element's lookup
     * code selects.
     */
    public BufferBuilder setOffset(double x, double y, double z) {
        if (Log.isWideBuffer()) {
            BatchRenderer.onVertexAdded(this);
        }

        int i = this.vertexCount * this.format.getSize() + this.format.getOffset(this.elementIndex);
        switch (DataTypeMap.componentSizes[this.element.getTexture().ordinal()]) {
        case 1:
            this.bytes.putFloat(i, (float)(x + this.offsetX));
            this.bytes.putFloat(i + 4, (float)(y + this.offsetY));
            this.bytes.putFloat(i + 8, (float)(z + this.offsetZ));
            break;
        case 2:
        case 3:
            this.bytes.putInt(i, Float.floatToRawIntBits((float)(x + this.offsetX)));
            this.bytes.putInt(i + 4, Float.floatToRawIntBits((float)(y + this.offsetY)));
            this.bytes.putInt(i + 8, Float.floatToRawIntBits((float)(z + this.offsetZ)));
            break;
        case 4:
        case 5:
            this.bytes.putShort(i, (short)(int)(x + this.offsetX));
            this.bytes.putShort(i + 2, (short)(int)(y + this.offsetY));
            this.bytes.putShort(i + 4, (short)(int)(z + this.offsetZ));
            break;
        case 6:
        case 7:
            this.bytes.put(i, (byte)(int)(x + this.offsetX));
            this.bytes.put(i + 1, (byte)(int)(y + this.offsetY));
            this.bytes.put(i + 2, (byte)(int)(z + this.offsetZ));
            break;
        default:
            break;
        }

        advance();
        return this;
    }

    /**
     * Packs xyz as signed bytes scaled by 127 into one int and writes it to the normal slot of
     * each of the last four vertices. Example: (1, -1, 0) gives bytes 0x7F, 0x81, 0x00, so the int
     * is 0x0000817F.
     */
    public void normals(float x, float y, float z) {
        int i = (byte)(int)(x * 127.0F) & 0xFF | ((byte)(int)(y * 127.0F) & 0xFF) << 8
                | ((byte)(int)(z * 127.0F) & 0xFF) << 16;
        int j = this.format.getSize() >> 2;
        int l = (this.vertexCount - 4) * j + this.format.getNormalOffset() / 4;
        this.ints.put(l, i);
        this.ints.put(l + j, i);
        this.ints.put(l + j * 2, i);
        this.ints.put(l + j * 3, i);
    }

    /**
     * Moves the cursor to the next element, wrapping to 0 after the last one so the next vertex
     * starts with its first element.
     */
    private void advance() {
        this.elementIndex += 1;
        this.elementIndex %= this.format.getElementCount();
        this.element = this.format.getElement(this.elementIndex);

        // padding elements are skipped
        if (this.element.getMode() == VertexAttribute.PADDING)
            advance();
    }

    /**
     * Encodes a normal as floats, truncated ints, shorts scaled by 32767 or bytes scaled by 127,
     * depending on the element's lookup code.
     */
    public BufferBuilder normal3(float x, float y, float z) {
        int i = this.vertexCount * this.format.getSize() + this.format.getOffset(this.elementIndex);
        switch (DataTypeMap.componentSizes[this.element.getTexture().ordinal()]) {
        case 1:
            this.bytes.putFloat(i, x);
            this.bytes.putFloat(i + 4, y);
            this.bytes.putFloat(i + 8, z);
            break;
        case 2:
        case 3:
            this.bytes.putInt(i, (int)x);
            this.bytes.putInt(i + 4, (int)y);
            this.bytes.putInt(i + 8, (int)z);
            break;
        case 4:
        case 5:
            this.bytes.putShort(i, (short)((int)(x * 32767.0F) & 0xFFFF));
            this.bytes.putShort(i + 2, (short)((int)(y * 32767.0F) & 0xFFFF));
            this.bytes.putShort(i + 4, (short)((int)(z * 32767.0F) & 0xFFFF));
            break;
        case 6:
        case 7:
            this.bytes.put(i, (byte)((int)(x * 127.0F) & 0xFF));
            this.bytes.put(i + 1, (byte)((int)(y * 127.0F) & 0xFF));
            this.bytes.put(i + 2, (byte)((int)(z * 127.0F) & 0xFF));
            break;
        default:
            break;
        }

        advance();
        return this;
    }

    public void setTranslation(double x, double y, double z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    /**
     * Throws unless begin was called. It then exposes exactly bufferSize() * 4 bytes from position
     * 0 to whoever reads getByteBuffer(); the int view's position and limit are left unchanged.
     */
    public void finishDrawing() {
        if (!this.begun) {
            throw new IllegalStateException(messages[0]);
        }
        this.begun = false;
        this.bytes.position(0);
        this.bytes.limit(bufferSize() * 4);
    }

    public ByteBuffer getByteBuffer() {
        return bytes;
    }

    public VertexFormat getVertexFormat() {
        return format;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public int getDrawMode() {
        return mode;
    }

    /**
     * Writes the same ARGB colour to the last four vertices.
     */
    public void fillColorsAt(int i) {
        for (int j = 0; j < 4; j++)
            applyColor(i, j + 1);
    }

    public void fillColors(float r, float g, float b) {
        for (int i = 0; i < 4; i++)
            color(r, g, b, i + 1);
    }

    /**
     * Records a sprite for the last complete quad; this needs at least four vertices when tracking
     * is on.
     */
    public void setSprite(Sprite sprite) {
        if (this.sprites != null)
            this.sprites[(this.vertexCount / 4 - 1)] = sprite;
    }

    /**
     * Has an effect only while tracking is on; the sprite then applies to later vertex2 calls.
     */
    public void setSprite2(Sprite sprite) {
        if (this.sprites != null)
            this.sprite = sprite;
    }

    public boolean hasSprites() {
        return this.sprites != null;
    }

    /**
     * Draws the buffered quads grouped by sprite, leaving the default sprite for last.
     */
    public void flush() {
        // Scans the quads once. The first quad of each unseen sprite starts a bindSprite pass, and
        // the loop resumes at the index it returns, minus one because the loop increments.
        if (this.sprites != null) {
            int i = Log.getClient().getSettings().getRenderDistance();

            // seen is indexed by sprite depth and must have room for the render distance.
            if (this.seen.length <= i) {
                this.seen = new boolean[i + 1];
            }
            Arrays.fill(this.seen, false);
            int j = 0;
            int k = -1;
            int l = this.vertexCount / 4;

            for (int i1 = 0; i1 < l; i1++) {
                Sprite sprite = this.sprites[i1];

                if (sprite != null) {
                    int j1 = sprite.getDepth();

                    // Sprites with the same depth share one flag, and the flag is set only outside
                    // TRANSLUCENT, so translucent layers keep revisiting sprites in buffer order.
                    if (!this.seen[j1]) {
                        // The default sprite is only remembered at its first quad here and drawn
                        // after every other sprite.
                        if (sprite == EventUtil.defaultSprite) {
                            if (k < 0) {
                                k = i1;
                            }
                            continue;
                        }
                        i1 = bindSprite(sprite, i1) - 1;
                        j++;
                        if (this.blendMode != RenderLayer.TRANSLUCENT)
                            this.seen[j1] = true;
                    }
                }
            }
            if (k >= 0) {
                bindSprite(EventUtil.defaultSprite, k);
                j++;
            }
        }
    }

    /**
     * Draws the runs of quads using the given sprite from the given quad on and returns the quad to continue from.
     */
    private int bindSprite(Sprite sprite, int m) {
        // Binds the sprite's texture, then draws each run of consecutive quads that use it. The
        // returned index is the first quad after the first run that ended, or the quad count if no
        // run ended before the end of the buffer.
        GL11.glBindTexture(3553, sprite.textureId);
        int i = -1;
        int j = -1;
        int k = this.vertexCount / 4;

        // Example with [A, A, B, A] from 0: quads 0-1 are drawn when B is reached, so i becomes 2;
        // then quad 3 is drawn at the end, and 2 is returned.
        for (int l = m; l < k; l++) {
            if (this.sprites[l] == sprite) {
                if (j < 0) {
                    j = l;
                }
            }
            else if (j >= 0)
            {
                setSpriteAtLast(j, l);

                // In TRANSLUCENT mode only the first run is drawn, so the caller keeps the
                // back-to-front order of the buffer.
                if (this.blendMode == RenderLayer.TRANSLUCENT) {
                    return l;
                }

                j = -1;

                if (i < 0) {
                    i = l;
                }
            }
        }

        if (j >= 0)
            setSpriteAtLast(j, k);
        if (i < 0) {
            i = k;
        }
        return i;
    }

    /**
     * Draws quads start to l-1 as vertices start * 4 onward, (l - start) * 4 of them; an empty or
     * reversed range draws nothing.
     */
    private void setSpriteAtLast(int start, int l)
    {
        int i = l - start;
        if (i <= 0) {
            return;
        }
        GL11.glDrawArrays(this.mode, start * 4, i * 4);
    }

    /**
     * A non-null mode only takes effect at the next begin; null switches tracking off at once,
     * stashing the array and clearing the current sprite.
     */
    public void setBlendMode(RenderLayer blendMode) {
        this.blendMode = blendMode;

        if (blendMode != null)
        {
            return;
        }

        if (this.sprites != null) {
            this.savedSprites = this.sprites;
        }
        this.sprites = null;

        this.sprite = null;
    }

    /**
     * Number of whole vertices the buffer can hold; the sprites array uses it as its length, which
     * leaves room for every quad.
     */
    private int bufferCapacityVertices()
    {
        return this.ints.capacity() * 4 / (this.format.getSizeInInts() * 4);
    }

    /**
     * Makes room for one more vertex of the current format.
     */
    public void ensureFormat() {
        grow(format.getSizeInInts());
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Replaced with a new five-element array by the static initializer and by setStrings.
     */
    private static String[] strings;

    public BufferBuilder pos(double x, double y, double z) {
        return this.setOffset(x, y, z);
    }

    public BufferBuilder tex(double u, double v) {
        return this.vertex2(u, v);
    }

    public BufferBuilder lightmap(int sky, int block) {
        return this.put2(sky, block);
    }

    public BufferBuilder color(float red, float green, float blue, float alpha) {
        return this.color4(red, green, blue, alpha);
    }

    public BufferBuilder color(int red, int green, int blue, int alpha) {
        return this.color4Int(red, green, blue, alpha);
    }

    public BufferBuilder normal(float x, float y, float z) {
        return this.normal3(x, y, z);
    }

    public void endVertex() {
        this.nextVertex();
    }

    public void finish() {
        this.finishDrawing();
    }

    /**
     * The single-letter methods from here on forward to the named methods above and add no
     * behaviour of their own.
     */
    public BufferBuilder a(double x, double y, double z) {
        return this.pos(x, y, z);
    }

    public BufferBuilder b(int red, int green, int blue, int alpha) {
        return this.color(red, green, blue, alpha);
    }

    public void e() {
        this.endVertex();
    }

    public void a(int[] data) {
        this.addIndices(data);
    }

    public void b(Sprite sprite) {
        this.setSprite(sprite);
    }

    public void a(int color) {
        this.fillColorsAt(color);
    }

    public boolean j() {
        return this.hasSprites();
    }

    public int c(int vertex) {
        return this.vertexIndex(vertex);
    }

    public void a(int index, int red, int green, int blue, int alpha) {
        this.writeColor(index, red, green, blue, alpha);
    }

    public void c(float x, float y, float z) {
        this.normals(x, y, z);
    }

    public static void setStrings(String[] strings) {
    	BufferBuilder.strings = strings;
    }

    public static String[] getStrings() {
    	return strings;
    }

	/**
	 * Text for the exception and log messages, read by index; filled once by the static
	 * initializer.
	 */
	private static final String[] messages;

    static {
        // Builds messages from chunks of encoded characters, each XORed with the current key and a
        // mask picked by the character's position modulo 7, then sets tag from the result.
        String[] decoded = new String[6];
        int index = 0;
        setStrings(new String[5]);
        String stringToProcess = "";
        int stringLength = stringToProcess.length();
        char chunkLength = '\r';
        int offset = -1;
        outer:
        while (true) {
            int key = 6;
            offset++;
            String chunk = stringToProcess.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 125;
                            break;
                        case 1:
                            mask = 91;
                            break;
                        case 2:
                            mask = 41;
                            break;
                        case 3:
                            mask = 101;
                            break;
                        case 4:
                            mask = 41;
                            break;
                        case 5:
                            mask = 19;
                            break;
                        default:
                            mask = 6;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                }
                String decryptedString = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[index++] = decryptedString;
                        if ((offset += chunkLength) < stringLength) {
                            chunkLength = stringToProcess.charAt(offset);
                            break;
                        }
                        messages = decoded;
                        tag = messages[3];
                        break outer;
                    default:
                        decoded[index++] = decryptedString;
                        if ((offset += chunkLength) < stringLength) {
                            chunkLength = stringToProcess.charAt(offset);
                            continue outer;
                        }
                        stringToProcess = "";
                        stringLength = stringToProcess.length();
                        chunkLength = '\u0011';
                        offset = -1;
                        break;
                }
                key = 113;
                offset++;
                chunk = stringToProcess.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }
}
