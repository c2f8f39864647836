package net;

import java.util.Arrays;

public class RotatedQuad extends RegionData2
{
    private final Sprite sprite;
    private static final String name;

    static {
        // Decodes the name
        final char[] charArray = "".toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 38;
                    break;
                case 4:
                    key = 90;
                    break;
                case 5:
                    key = 19;
                    break;
                default:
                    key = 92;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ (71 ^ key));
        }
        name = new String(charArray).intern();
    }
    
    public RotatedQuad(final RegionData2 regionData, final Sprite sprite) {
        super(Arrays.copyOf(regionData.getData(), regionData.getData().length), regionData.index, VertexUtil.facingOf(regionData.getData()));
        this.sprite = sprite;
        this.rotateAll();
    }
    
    private void rotateAll() {
        final boolean debug = RegionData2.isDebug();
        int n = 0;
        boolean checkBound = debug;
        while (true) {
            if (checkBound) {
                if (n < 4) {
                    checkBound = false;
                    continue;
                }
                if (debug) {
                    return;
                }
            }
            else {
                try {
                    this.rotateVertex(n);
                }
                catch (WrappedReportException ex) {
                    throw wrap(ex);
                }
            }
            n++;
            checkBound = true;
        }
    }
    
    private void rotateVertex(final int n) {
        final boolean release = RegionData2.isRelease();
        final int n2 = this.data.length / 4 * n;
        final float x = Float.intBitsToFloat(this.data[n2]);
        final float y = Float.intBitsToFloat(this.data[n2 + 1]);
        final float z = Float.intBitsToFloat(this.data[n2 + 2]);
        float u = 0.0f;
        float v = 0.0f;
        int[] target;
        int index;
        try {
            target = DirectionSwitchMap.switchMap;
            index = this.source.ordinal();
        }
        catch (WrappedReportException ex) {
            throw wrap(ex);
        }
        if (!release) {
            // Texture coordinates are taken from the two axes lying in the face's plane
            switch (target[index]) {
                case 1:
                    u = x * 16.0f;
                    v = (1.0f - z) * 16.0f;
                    break;
                case 2:
                    u = x * 16.0f;
                    v = z * 16.0f;
                    break;
                case 3:
                    u = (1.0f - x) * 16.0f;
                    v = (1.0f - y) * 16.0f;
                    break;
                case 4:
                    u = x * 16.0f;
                    v = (1.0f - y) * 16.0f;
                    break;
                case 5:
                    u = z * 16.0f;
                    v = (1.0f - y) * 16.0f;
                    break;
                case 6:
                    u = (1.0f - z) * 16.0f;
                    v = (1.0f - y) * 16.0f;
                    break;
                default:
                    break;
            }
            this.data[n2 + 4] = Float.floatToRawIntBits(this.sprite.interpolateX((double) u));
            target = this.data;
            index = n2 + 4 + 1;
        }
        target[index] = Float.floatToRawIntBits(this.sprite.interpolateY((double) v));
    }
    
    private static WrappedReportException wrap(final WrappedReportException ex) {
        return ex;
    }
}
