package net;

public class QuadList
{
    public Vec3Box[] quads;
    public int vertexCount;
    private boolean flipped;
    private static final String sourceKey;

    public QuadList(final Vec3Box[] quads) {
        this.quads = quads;
        this.vertexCount = quads.length;
    }

    public QuadList(final Vec3Box[] array, final int n, final int n2, final int n3, final int n4, final float n5, final float n6) {
        this(array);
        final float n7 = 0.0f / n5;
        final float n8 = 0.0f / n6;
        array[0] = array[0].offsetBy(n3 / n5 - n7, n2 / n6 + n8);
        array[1] = array[1].offsetBy(n / n5 + n7, n2 / n6 + n8);
        array[2] = array[2].offsetBy(n / n5 + n7, n4 / n6 - n8);
        array[3] = array[3].offsetBy(n3 / n5 - n7, n4 / n6 - n8);
    }

    public void reverseOrder() {
        final Vec3Box[] quads = new Vec3Box[this.quads.length];
        for (int i = 0; i < this.quads.length; ++i) {
            quads[i] = this.quads[this.quads.length - i - 1];
        }
        this.quads = quads;
    }

    public void draw(final BufferBuilder bufferBuilder, final float n) {
        final String key = ModelBase.getKey();
        final Bounds edge = this.quads[1].origin.subtract(this.quads[0].origin);
        final Bounds normal = this.quads[1].origin.subtract(this.quads[2].origin).cross(edge).normalize();
        float n2 = (float)normal.x;
        float n3 = (float)normal.y;
        float n4 = (float)normal.z;
        boolean useDefaultFormat = this.flipped;
        if (key != null) {
            if (useDefaultFormat) {
                n2 = -n2;
                n3 = -n3;
                n4 = -n4;
            }
            useDefaultFormat = Log.isShaders();
        }
        if (useDefaultFormat) {
            bufferBuilder.begin(7, VertexFormats2.DEFAULT_FORMAT);
        }
        if (!useDefaultFormat || key == null) {
            bufferBuilder.begin(7, VertexFormats3.positionOnly);
        }
        int i = 0;
        // alternates between the bound check and emitting one vertex
        boolean checking = key != null;
        while (true) {
            if (checking) {
                if (i >= 4) {
                    SharedBuffer.getInstance().flush();
                    return;
                }
                checking = false;
                continue;
            }
            final Vec3Box vec3Box = this.quads[i];
            bufferBuilder.pos(vec3Box.origin.x * n, vec3Box.origin.y * n, vec3Box.origin.z * n).tex(vec3Box.texU, vec3Box.texV).normal(n2, n3, n4).endVertex();
            ++i;
            checking = true;
        }
    }

    private static WrappedReportException unwrap(final WrappedReportException ex) {
        return ex;
    }

    static {
        // XOR-decodes the source key constant
        final char[] charArray = "".toCharArray();
        int n = 0;
        final int length = charArray.length;
        int n2 = 111;
        char[] array = charArray;
        int n4;
        for (int n3 = 0; length > n3; array[n4] ^= (char)(n2 ^ n), ++n3) {
            n4 = n3;
            n = ",@]{C42".charAt(n3 % ",@]{C42".length());
        }
        sourceKey = new String(array.clone()).intern();
    }
}
