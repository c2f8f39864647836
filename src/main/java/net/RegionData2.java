/*
 * Wraps the vertex data of one quad (four vertices, with u and v stored as float bits at positions
 * 4 and 5 of each vertex's stride) together with an index, a Direction2 source and an optional
 * Sprite. While the shared debug flag is on, data is kept in whichever of the 28- or 56-int
 * layouts Log.isExtendedFormat selects, and the sprite and remapped UVs are computed on first
 * request and cached. With debug off, data stays as given and getRegion and getCache return their
 * fields unchanged. Events received as a Listener are passed to EventBus2 together with this
 * object.
 */
package net;

public class RegionData2 implements Listener
{
    /**
     * Not final because normalize may replace it with a resized copy; an array obtained from an
     * earlier getData can therefore differ in layout from the current one.
     */
    protected int[] data;
    protected final int index;
    protected final Direction2 source;
    private static final String tag;
    private Sprite region = null;
    /**
     * Filled once by getCache in debug mode and not recomputed, even if a later getData switches
     * the layout.
     */
    private int[] cache = null;
    private static boolean debug;
    private static final String[] strings;

    public RegionData2(int[] data, int index, Direction2 source, Sprite region)
    {
        this.data = data;
        this.index = index;
        this.source = source;
        this.region = region;
        this.normalize();
    }

    public Sprite getRegion()
    {
        if (!isDebug())
        {
            return this.region;
        }

        if (this.region == null)
        {
            this.region = computeRegion(this.getData());
        }

        return this.region;
    }

    @Override
    public String toString()
    {
        // The count shown is data.length divided by 7, so 28 ints print as 4.
        return (new StringBuilder(strings[0])).append(this.data.length / 7).append(strings[4]).append(this.index).append(strings[1]).append(this.source).append(strings[3]).append(this.region).toString();
    }

    public RegionData2(int[] data, int index, Direction2 source)
    {
        this.data = data;
        this.index = index;
        this.source = source;
        this.normalize();
    }

    public int[] getData()
    {
        // Normalizing on every read keeps the layout in step with the current Log.isExtendedFormat
        // and debug settings.
        this.normalize();
        return this.data;
    }

    /**
     * Release tests the low bit of index, debug tests for -1; e.g. index 2 gives false in release
     * but true in debug, and index -1 gives true in release but false in debug.
     */
    public boolean isFlagSet()
    {
        boolean release = isRelease();
        int value = this.index;

        if (release)
        {
            return (value & 1) != 0;
        }

        return value != -1;
    }

    public int getIndex()
    {
        return this.index;
    }

    public Direction2 getSource()
    {
        return this.source;
    }

    public int[] getCache()
    {
        if (!isDebug())
        {
            return this.cache;
        }

        if (this.cache == null)
        {
            // getRegion runs first so the sprite is resolved before remapping; remapUvs works on a
            // clone, so data itself keeps atlas coordinates.
            this.cache = remapUvs(this.getData(), this.getRegion());
        }

        return this.cache;
    }

    private static int[] remapUvs(int[] vertexData, Sprite cell)
    {
        int[] remapped = (int[])vertexData.clone();
        int scaleX = cell.sourceWidth / cell.getWidth2();
        int scaleY = cell.sourceHeight / cell.getHeight2();
        // Each vertex owns a quarter of the array: 28 ints give a stride of 7, 56 give 14, and u
        // and v sit at offsets 4 and 5 within it.
        int stride = remapped.length / 4;

        for (int vertex = 0; vertex < 4; ++vertex)
        {
            int uvIndex = vertex * stride + 4;
            float u = Float.intBitsToFloat(remapped[uvIndex]);
            float v = Float.intBitsToFloat(remapped[uvIndex + 1]);
            // Each atlas coordinate is converted by the sprite into its own local coordinate and
            // written back as raw float bits.
            float localU = cell.toLocalX(u);
            float localV = cell.toLocalY(v);
            remapped[uvIndex] = Float.floatToRawIntBits(localU);
            remapped[uvIndex + 1] = Float.floatToRawIntBits(localV);
        }

        return remapped;
    }

    @Override
    public void onEvent(InventoryView view)
    {
        EventBus2.invoke(EventBus2.LISTENER_HOOK, new Object[] {view, this});
    }

    /**
     * Takes the UV bounding box of the four vertices and looks up the atlas sprite at its centre;
     * e.g. u from 0.25 to 0.5 and v from 0.0 to 0.125 query (0.375, 0.0625). The bounds start
     * inverted so any UVs within 0 to 1 replace them.
     */
    private static Sprite computeRegion(int[] vertexData)
    {
        float minU = 1.0F;
        float minV = 1.0F;
        float maxU = 0.0F;
        float maxV = 0.0F;
        int stride = vertexData.length / 4;

        for (int vertex = 0; vertex < 4; ++vertex)
        {
            int uvIndex = vertex * stride + 4;
            float u = Float.intBitsToFloat(vertexData[uvIndex]);
            float v = Float.intBitsToFloat(vertexData[uvIndex + 1]);
            minU = Math.min(minU, u);
            minV = Math.min(minV, v);
            maxU = Math.max(maxU, u);
            maxV = Math.max(maxV, v);
        }

        return Minecraft2.getInstance().getAtlas().getSpriteAt((minU + maxU) / 2.0F, (minV + maxV) / 2.0F);
    }

    // Switches the vertex data between the 28-int and the 56-int layout.
    private void normalize()
    {
        boolean release = isRelease();
        boolean extended = Log.isExtendedFormat();

        // Only exact lengths 28 and 56 are converted; any other length, and all data in release
        // mode, is left as is.
        if (release)
        {
            return;
        }

        if (extended)
        {
            if (this.data.length == 28)
            {
                this.data = expand(this.data);
            }
        }
        else if (this.data.length == 56)
        {
            this.data = compact(this.data);
        }
    }

    /**
     * Doubles each vertex's stride, copying its ints to the start of the wider slot and leaving
     * the second half zero; e.g. from 28 ints, vertex 1 moves from 7..13 to 14..20. Reached only
     * through normalize in debug mode, where the check flag lets vertices 0 to 3 be copied and
     * returns once vertex reaches 4.
     */
    private static int[] expand(int[] vertexData)
    {
        int stride = vertexData.length / 4;
        boolean release = isRelease();
        int expandedStride = stride * 2;
        int[] expanded = new int[expandedStride * 4];
        int vertex = 0;
        boolean check = !release;

        while (true)
        {
            int[] from = vertexData;

            if (check)
            {
                if (vertex < 4)
                {
                    check = false;
                    continue;
                }

                from = expanded;

                if (!release)
                {
                    return expanded;
                }
            }

            System.arraycopy(from, vertex * stride, expanded, vertex * expandedStride, stride);
            ++vertex;
            check = true;
        }
    }

    /**
     * Halves each vertex's stride, keeping only the first half of its ints; e.g. from 56 ints,
     * ints 14..20 of vertex 1 move to 7..13.
     */
    private static int[] compact(int[] vertexData)
    {
        boolean release = isRelease();
        int stride = vertexData.length / 4;
        int compactStride = stride / 2;
        int[] compacted = new int[compactStride * 4];
        int vertex = 0;
        boolean check = !release;

        while (true)
        {
            int[] from = vertexData;

            if (check)
            {
                if (vertex < 4)
                {
                    check = false;
                    continue;
                }

                from = compacted;

                if (!release)
                {
                    return compacted;
                }
            }

            System.arraycopy(from, vertex * stride, compacted, vertex * compactStride, compactStride);
            ++vertex;
            check = true;
        }
    }

    /**
     * Static, so it applies to every instance; existing data is not resized until its next getData
     * call.
     */
    public static void setDebug(boolean debug)
    {
        RegionData2.debug = debug;
    }

    public static boolean isDebug()
    {
        return debug;
    }

    public static boolean isRelease()
    {
        return !isDebug();
    }

    static
    {
        String[] decoded = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Debug is therefore on from the moment the class is loaded.
        setDebug(true);
        char chunkLength = '\b';
        int offset = -1;
        // XORed with the per-position mask; the first table uses 56 and the second 29.
        int key = 56;
        boolean lastPart = false;

        // Decodes two packed string tables; the second one uses its own key.
        while (true)
        {
            ++offset;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

            for (int pos = 0; pos < chars.length; ++pos)
            {
                int mask;

                switch (pos % 7)
                {
                    case 0:
                        mask = 96;
                        break;
                    case 1:
                        mask = 3;
                        break;
                    case 2:
                        mask = 64;
                        break;
                    case 3:
                        mask = 111;
                        break;
                    case 4:
                        mask = 110;
                        break;
                    case 5:
                        mask = 2;
                        break;
                    default:
                        mask = 109;
                        break;
                }

                chars[pos] = (char)(chars[pos] ^ (key ^ mask));
            }

            decoded[count++] = (new String(chars)).intern();

            if ((offset += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(offset);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            // The second table continues filling the same five-slot array after the first, with
            // count carried on.
            packed = "";
            packedLength = "".length();
            chunkLength = '\n';
            offset = -1;
            key = 29;
            lastPart = true;
        }

        strings = decoded;
        // tag takes slot 2 only after both tables are decoded.
        tag = strings[2];
    }
}
