// Stand-in for the host game engine's text renderer (not rebuilt here).
package net;

public class TextRenderer {
    public void drawStringWithShadow(String string0, float float1, float float2, int int3) {
    }

    public float getStringWidth(String string0) {
        return 0.0F;
    }

    public void renderString(String string0, float float1, float float2, int int3, boolean boolean4) {
    }
    private int height;
    private float fontHeight;

    public void drawString(String string0, float float1, float float2, int int3) {
    }

    public void drawString(String string0, double double1, double double2, int int3) {
    }

    public float getFontHeight() {
        return this.fontHeight;
    }

    public int getHeight() {
        return this.height;
    }

    public void drawString(String string0, int int1, int int2, int int3) {
    }

    public Object drawString(String string0, int int1, float float2, int int3) {
        return null;
    }

    public void drawString(String string0, float float1, float float2, int int3, boolean boolean4) {
    }

    public void drawString(String string0, float float1, long long2, int int3) {
    }
}
