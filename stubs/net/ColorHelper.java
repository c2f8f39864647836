// Stand-in for the client's render helper (not part of this project's sources): colours, lines, scissor and textured quads handed on to GL.
package net;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class ColorHelper {
    public static void setColorFromInt(int color) {
        final float alpha = (float) (color >> 24 & 255) / 255.0F;
        final float red = (float) (color >> 16 & 255) / 255.0F;
        final float green = (float) (color >> 8 & 255) / 255.0F;
        final float blue = (float) (color & 255) / 255.0F;
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void setColorFromInt(Color color) {
        setColorFromInt(color.getRGB());
    }

    public static void setColor(Color color) {
        setColorFromInt(color.getRGB());
    }

    public static double lerp(double previous, double current, float partialTicks) {
        return previous + (current - previous) * (double) partialTicks;
    }

    public static void drawLine(float x1, float y1, float x2, float y2, Color color) {
        GlStateManager.disableTexture2D();
        GlStateManager.enableBlend();
        setColor(color);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
        GlStateManager.disableBlend();
        GlStateManager.enableTexture2D();
    }

    public static void enableScissor(float left, float top, float right, float bottom) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor((int) left, (int) (Display.getHeight() - bottom), (int) (right - left), (int) (bottom - top));
    }

    public static void beginSmoothLines(boolean blend) {
        if (blend) {
            GlStateManager.enableBlend();
            GlStateManager.blendFunc(770, 771);
        }
        GlStateManager.disableTexture2D();
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
    }

    public static void endSmoothLines(boolean blend) {
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GlStateManager.enableTexture2D();
        if (blend) {
            GlStateManager.disableBlend();
        }
    }

    public static void drawTexture(ResourceKey2 texture, float x, float y, int width, int height, boolean blend) {
        if (blend) {
            GlStateManager.enableBlend();
        }
        Minecraft2.getInstance().getTextureManager().load(texture);
        Draw.drawTexturedRect(x, y, 0.0F, 0.0F, width, height, (float) width, (float) height);
        if (blend) {
            GlStateManager.disableBlend();
        }
    }

    public static void drawTexture(ResourceKey2 texture, float x, float y, int width, int height) {
        drawTexture(texture, x, y, width, height, false);
    }

    public static void drawOutlineRect(double left, double top, double right, double bottom, float lineWidth, int color) {
        Draw.drawRect(left, top, right, top + lineWidth, color);
        Draw.drawRect(left, bottom - lineWidth, right, bottom, color);
        Draw.drawRect(left, top + lineWidth, left + lineWidth, bottom - lineWidth, color);
        Draw.drawRect(right - lineWidth, top + lineWidth, right, bottom - lineWidth, color);
    }

    public static void drawRoundedRect(float left, float top, float right, float bottom, float radius, int color) {
        Draw.drawRect(left + radius, top, right - radius, bottom, color);
        Draw.drawRect(left, top + radius, left + radius, bottom - radius, color);
        Draw.drawRect(right - radius, top + radius, right, bottom - radius, color);
    }

    public static void drawGradientCircle(int x, int y, int radius, int innerColor, int outerColor) {
        GlStateManager.disableTexture2D();
        GlStateManager.enableBlend();
        GlStateManager.shadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        setColorFromInt(innerColor);
        GL11.glVertex2f((float) x, (float) y);
        setColorFromInt(outerColor);
        for (int angle = 0; angle <= 360; angle += 10) {
            final double radians = Math.toRadians(angle);
            GL11.glVertex2d(x + Math.sin(radians) * radius, y + Math.cos(radians) * radius);
        }
        GL11.glEnd();
        GlStateManager.shadeModel(GL11.GL_FLAT);
        GlStateManager.disableBlend();
        GlStateManager.enableTexture2D();
    }

    public static void drawPlayerHead(int x, int y, int width, int height, AbstractPlayer player) {
        Minecraft2.getInstance().getTextureManager().load(player.getSkinTexture());
        Draw.drawScaledCustomSizeModalRect(x, y, 8.0F, 8.0F, 8, 8, width, height, 64.0F, 64.0F);
    }

    public static void drawBox(int x, int y, int z, double size, Color color, boolean outline, boolean filled) {
        final double minX = x;
        final double minY = y;
        final double minZ = z;
        final double maxX = x + size;
        final double maxY = y + size;
        final double maxZ = z + size;
        setColor(color);
        if (outline) {
            GL11.glBegin(GL11.GL_LINES);
            final double[][] edges = {
                    {minX, minY, minZ, maxX, minY, minZ}, {maxX, minY, minZ, maxX, minY, maxZ}, {maxX, minY, maxZ, minX, minY, maxZ}, {minX, minY, maxZ, minX, minY, minZ},
                    {minX, maxY, minZ, maxX, maxY, minZ}, {maxX, maxY, minZ, maxX, maxY, maxZ}, {maxX, maxY, maxZ, minX, maxY, maxZ}, {minX, maxY, maxZ, minX, maxY, minZ},
                    {minX, minY, minZ, minX, maxY, minZ}, {maxX, minY, minZ, maxX, maxY, minZ}, {maxX, minY, maxZ, maxX, maxY, maxZ}, {minX, minY, maxZ, minX, maxY, maxZ}};
            for (double[] edge : edges) {
                GL11.glVertex3d(edge[0], edge[1], edge[2]);
                GL11.glVertex3d(edge[3], edge[4], edge[5]);
            }
            GL11.glEnd();
        }
        if (filled) {
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glVertex3d(minX, minY, minZ);
            GL11.glVertex3d(maxX, minY, minZ);
            GL11.glVertex3d(maxX, minY, maxZ);
            GL11.glVertex3d(minX, minY, maxZ);
            GL11.glVertex3d(minX, maxY, minZ);
            GL11.glVertex3d(minX, maxY, maxZ);
            GL11.glVertex3d(maxX, maxY, maxZ);
            GL11.glVertex3d(maxX, maxY, minZ);
            GL11.glEnd();
        }
    }

    public static boolean isInFrustum(AxisAlignedBB box) {
        return FrustumCuller.getInstance().isBoxInFrustum(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }

    public static ScreenPoint worldToScreen(double x, double y, double z) {
        final FloatBuffer modelView = BufferUtils.createFloatBuffer(16);
        final FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        final IntBuffer viewport = BufferUtils.createIntBuffer(16);
        final FloatBuffer screen = BufferUtils.createFloatBuffer(3);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelView);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        if (!GLU.gluProject((float) x, (float) y, (float) z, modelView, projection, viewport, screen)) {
            return null;
        }
        return new ScreenPoint(screen.get(0), Display.getHeight() - screen.get(1), screen.get(2));
    }
}
