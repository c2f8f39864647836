// Stand-in for the host game engine's GUI drawing base (not rebuilt here): rectangles and textured quads handed on to GL.
package net;

import org.lwjgl.opengl.GL11;

public class Draw {
    public static final ResourceKey2 backgroundTexture = new ResourceKey2("textures/gui/options_background.png");
    public static final ResourceKey2 texture = new ResourceKey2("textures/gui/container/stats_icons.png");
    public static final ResourceKey2 iconSheet = new ResourceKey2("textures/gui/icons.png");
    private static final String[] GUARD = new String[0];
    protected float zLevel;

    public static String[] getStrings() {
        return GUARD;
    }

    public static String[] getKeys() {
        return GUARD;
    }

    public static String[] getFlags() {
        return GUARD;
    }

    public static String[] getGuard() {
        return GUARD;
    }

    public static String[] getEntries() {
        return GUARD;
    }

    public static String[] getLabels() {
        return GUARD;
    }

    public static String[] flagArray() {
        return GUARD;
    }

    public static String[] guardTokens() {
        return GUARD;
    }

    public static void drawRect(double left, double top, double right, double bottom, int color) {
        if (left < right) {
            final double swap = left;
            left = right;
            right = swap;
        }
        if (top < bottom) {
            final double swap = top;
            top = bottom;
            bottom = swap;
        }
        final float alpha = (float) (color >> 24 & 255) / 255.0F;
        final float red = (float) (color >> 16 & 255) / 255.0F;
        final float green = (float) (color >> 8 & 255) / 255.0F;
        final float blue = (float) (color & 255) / 255.0F;
        final SharedBuffer tessellator = SharedBuffer.getInstance();
        final BufferBuilder buffer = tessellator.getBuffer();
        GlStateManager.enableBlend();
        GlStateManager.disableTexture2D();
        GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);
        GlStateManager.color(red, green, blue, alpha);
        buffer.begin(GL11.GL_QUADS, VertexFormats3.positionNormal);
        buffer.pos(left, bottom, 0.0D).endVertex();
        buffer.pos(right, bottom, 0.0D).endVertex();
        buffer.pos(right, top, 0.0D).endVertex();
        buffer.pos(left, top, 0.0D).endVertex();
        tessellator.flush();
        GlStateManager.enableTexture2D();
        GlStateManager.disableBlend();
    }

    public static void rect(double left, double top, double right, double bottom, int color) {
        drawRect(left, top, right, bottom, color);
    }

    public static void fillRect(double left, double top, double right, double bottom, int color) {
        drawRect(left, top, right, bottom, color);
    }

    public static void fill(double left, double top, double right, double bottom, int color) {
        drawRect(left, top, right, bottom, color);
    }

    public static void drawTexturedRect(double x, double y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        final float scaleU = 1.0F / textureWidth;
        final float scaleV = 1.0F / textureHeight;
        final SharedBuffer tessellator = SharedBuffer.getInstance();
        final BufferBuilder buffer = tessellator.getBuffer();
        buffer.begin(GL11.GL_QUADS, VertexFormats3.colorOnly);
        buffer.pos(x, y + height, 0.0D).tex(u * scaleU, (v + (float) height) * scaleV).endVertex();
        buffer.pos(x + width, y + height, 0.0D).tex((u + (float) width) * scaleU, (v + (float) height) * scaleV).endVertex();
        buffer.pos(x + width, y, 0.0D).tex((u + (float) width) * scaleU, v * scaleV).endVertex();
        buffer.pos(x, y, 0.0D).tex(u * scaleU, v * scaleV).endVertex();
        tessellator.flush();
    }

    public static void drawTexture(double x, double y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawTexturedRect(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public static void drawQuad(double x, double y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawTexturedRect(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public static void drawTexturedRect(double x, double y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        final float scaleU = 1.0F / tileWidth;
        final float scaleV = 1.0F / tileHeight;
        final SharedBuffer tessellator = SharedBuffer.getInstance();
        final BufferBuilder buffer = tessellator.getBuffer();
        buffer.begin(GL11.GL_QUADS, VertexFormats3.colorOnly);
        buffer.pos(x, y + height, 0.0D).tex(u * scaleU, (v + (float) vHeight) * scaleV).endVertex();
        buffer.pos(x + width, y + height, 0.0D).tex((u + (float) uWidth) * scaleU, (v + (float) vHeight) * scaleV).endVertex();
        buffer.pos(x + width, y, 0.0D).tex((u + (float) uWidth) * scaleU, v * scaleV).endVertex();
        buffer.pos(x, y, 0.0D).tex(u * scaleU, v * scaleV).endVertex();
        tessellator.flush();
    }

    public static void drawScaledCustomSizeModalRect(double x, double y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        drawTexturedRect(x, y, u, v, uWidth, vHeight, width, height, tileWidth, tileHeight);
    }

    public static void drawRect(double x, double y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        drawTexturedRect(x, y, u, v, uWidth, vHeight, width, height, tileWidth, tileHeight);
    }

    protected void drawHorizontalLine(int startX, int endX, int y, int color) {
        if (endX < startX) {
            final int swap = startX;
            startX = endX;
            endX = swap;
        }
        drawRect(startX, y, endX + 1, y + 1, color);
    }

    protected void drawVerticalLine(int x, int startY, int endY, int color) {
        if (endY < startY) {
            final int swap = startY;
            startY = endY;
            endY = swap;
        }
        drawRect(x, startY + 1, x + 1, endY, color);
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        this.drawTexturedModalRectF(x, y, u, v, width, height);
    }

    public void drawTexturedModalRectF(float x, float y, int u, int v, int width, int height) {
        final float scale = 0.00390625F;
        final SharedBuffer tessellator = SharedBuffer.getInstance();
        final BufferBuilder buffer = tessellator.getBuffer();
        buffer.begin(GL11.GL_QUADS, VertexFormats3.colorOnly);
        buffer.pos(x, y + height, this.zLevel).tex((float) u * scale, (float) (v + height) * scale).endVertex();
        buffer.pos(x + width, y + height, this.zLevel).tex((float) (u + width) * scale, (float) (v + height) * scale).endVertex();
        buffer.pos(x + width, y, this.zLevel).tex((float) (u + width) * scale, (float) v * scale).endVertex();
        buffer.pos(x, y, this.zLevel).tex((float) u * scale, (float) v * scale).endVertex();
        tessellator.flush();
    }
}
