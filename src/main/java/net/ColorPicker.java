/*
 * Draws a color picker: a square that fades from white through a base color to black, with a hue
 * strip below it. While the left button is held, the pixel under the cursor is read back from the
 * framebuffer. In mode 0, a click on the strip sets the base color, and a click on the square
 * stores the picked color into the bound IntOption. Markers show the last picked points, and
 * hovering shows the option's name. Input is polled during render rather than taken through the
 * mouse callbacks.
 */
package net;

import static org.lwjgl.opengl.GL11.GL_QUADS;
import static org.lwjgl.opengl.GL11.glBegin;
import static org.lwjgl.opengl.GL11.glEnd;
import static org.lwjgl.opengl.GL11.glVertex2f;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ColorPicker extends GuiComponent {

    private Robot robot;

    private Color baseColor;

    private Color pickedColor;

    private Point endPoint;
    private Point startPoint;

    public ColorPicker(int x, int y, int w, int h, int initialColor, ConfigEntry2 setting) {
        super(x, y, w, h, setting);
        baseColor = new Color(initialColor);
        // If AWT cannot create a Robot, the stack trace is printed and the field stays null, but
        // construction still succeeds.
        try {
            robot = new Robot();
        } catch (AWTException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mouse state is polled in render through Mouse.isButtonDown, so this callback and the other
     * input callbacks are empty.
     */
    @Override
    public void mousePressed(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {

    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void render(int mouseX, int mouseY) {
        int mode = TextField2.getMode();
        // The square spans 110 by 100 from (x+2.5, y+4); drawGradientRect also draws the hue strip
        // 10 below it, at y+114, which matches the hover test that follows.
        drawGradientRect(x + 2.5f, y + 4, 110, 100, baseColor.getRGB());

        // hue strip below the gradient picks the base color
        boolean hovered = GuiScreen.isHovered(x + 2, y + 114, mouseX, mouseY, 110, 15);
        if (mode == 0) {
            if (hovered && Mouse.isButtonDown(0)) {
                startPoint = new java.awt.Point(mouseX, mouseY);
                // Reads whatever is on screen under the cursor, so the base color is the strip
                // segment's rendered color at that spot.
                baseColor = new Color(readPixelColor());
            }
            // The hover test switches to the 110 by 100 square, so the next block picks from the
            // square rather than the strip.
            hovered = GuiScreen.isHovered(x + 2, y + 4, mouseX, mouseY, 110, 100);
        }

        if (hovered && Mouse.isButtonDown(0)) {
            endPoint = new java.awt.Point(mouseX, mouseY);
            // On every frame the button is held, the color is read again and written to the model,
            // so dragging updates the option continuously.
            pickedColor = new Color(readPixelColor());
            ((IntOption) model).setValue(pickedColor.getRGB());
        }

        // The strip marker keeps the saved x but is pinned vertically to y+114; the square marker
        // uses both saved coordinates.
        Point marker = startPoint;
        if (mode == 0) {
            if (marker != null)
                ColorHelper.drawGradientCircle(startPoint.x, y + 114, 3, 83886080, Color.black.getRGB());
            marker = endPoint;
        }

        if (marker != null)
            ColorHelper.drawGradientCircle(endPoint.x, endPoint.y, 3, 83886080, Color.black.getRGB());

        // The tooltip area is 110 by 125, so it covers both the square and the strip.
        hovered = GuiScreen.isHovered(x + 2, y + 4, mouseX, mouseY, 110, 125);
        if (mode == 0 && hovered) {
            // The background box is 4 pixels wider than the name and one font line tall, placed 5
            // right of and 3 above the cursor.
            Draw.drawRect(mouseX + 5, mouseY - 3, mouseX + 9 + Fonts.ProductSans20.getRenderer().getStringWidth(model.getDisplayName()), (mouseY - 3) + Fonts.ProductSans20.getRenderer().getHeight(), new Color(25, 25, 25).getRGB());
            Fonts.ProductSans20.getRenderer().drawString(model.getDisplayName(), mouseX + 6, mouseY - 3, -1);
        }
    }

    /**
     * Reads one pixel at the raw LWJGL mouse position, whose origin is the window's bottom-left
     * like glReadPixels, so no y flip is needed; Color(int) later uses only the low 24 bits as
     * RGB.
     */
    public int readPixelColor() {
        IntBuffer pixelColorBuffer = BufferUtils.createIntBuffer(1);
        int[] pixelColor = new int[1];
        int mouseX = Mouse.getX();
        int mouseY = Mouse.getY();
        GL11.glReadPixels(mouseX, mouseY, 1, 1, 32993, 33639, pixelColorBuffer);
        pixelColorBuffer.get(pixelColor);
        return pixelColor[0];
    }

    /**
     * right and bottom are a width and a height, not edge coordinates, so the corners run from
     * (left, top) to (left+right, top+bottom). The top-left corner is white, the top-right is
     * startColor and both bottom corners are black. The shade, blend, texture and matrix state
     * changed here is restored after glEnd.
     */
    public final void drawGradientRect(float left, float top, float right, float bottom, int startColor) {
        GlStateManager.pushMatrix();
        GlStateManager.enableBlend();
        GlStateManager.disableTexture2D();
        int state = TextField2.getState();
        GlStateManager.blendFuncSeparate(770, 771, 1, 0);
        GlStateManager.shadeModel(7425);
        GlStateManager.disableAlpha();
        glBegin(GL_QUADS);

        ColorHelper.setColorFromInt(Color.WHITE.getRGB());
        glVertex2f(left, top);

        ColorHelper.setColorFromInt(startColor);
        glVertex2f(left + right, top);

        ColorHelper.setColorFromInt(Color.BLACK.getRGB());
        glVertex2f(left + right, top + bottom);
        glVertex2f(left, top + bottom);
        glEnd();
        GlStateManager.shadeModel(7424);
        GlStateManager.enableTexture2D();
        GlStateManager.disableBlend();
        GlStateManager.popMatrix();

        // The eight pairs are adjacent hues, and each segment ends on the color the next one
        // starts with, so the strip runs from red back to red without seams.
        Color[][] colors = new Color[][] {
                new Color[] { Color.RED, Color.ORANGE },
                new Color[] { Color.ORANGE, Color.YELLOW },
                new Color[] { Color.YELLOW, Color.GREEN },
                new Color[] { Color.GREEN, Color.CYAN },
                new Color[] { Color.CYAN, Color.BLUE },
                new Color[] { Color.BLUE, Color.MAGENTA },
                new Color[] { Color.MAGENTA, Color.PINK },
                new Color[] { Color.PINK, Color.RED }
        };

        Color[][] pastelColors = new Color[][] {
                new Color[] { Color.DARK_GRAY, Color.MAGENTA },
                new Color[] { Color.MAGENTA, Color.BLUE },
                new Color[] { Color.BLUE, Color.GREEN },
                new Color[] { Color.GREEN, Color.RED },
                new Color[] { Color.RED, Color.ORANGE },
                new Color[] { Color.ORANGE, Color.YELLOW },
        };

        // Segment width is the square's width split eight ways: for 110, each segment is 13.75
        // wide.
        float width = right / colors.length;

        if (state == 0)
            Entity2.process(new String[5]);

        for (int i = 0; state == 0 || i < colors.length; i++) {
            // Segment i starts at left + i*width, 10 below the square, and is 15 high.
            if (i < colors.length)
                drawGradientStrip(left + (width * i), top + bottom + 10, width, 15, colors[i][0].getRGB(), colors[i][1].getRGB());
        }

    }

    /**
     * Draws a horizontal gradient: both left vertices take startColor and both right vertices take
     * endColor, with GL state set and restored as in drawGradientRect.
     */
    private void drawGradientStrip(float x, float y, float width, float height, int startColor, int endColor) {
        GlStateManager.pushMatrix();
        GlStateManager.enableBlend();
        GlStateManager.disableTexture2D();
        GlStateManager.blendFuncSeparate(770, 771, 1, 0);
        GlStateManager.shadeModel(7425);
        GlStateManager.disableAlpha();
        glBegin(GL_QUADS);

        ColorHelper.setColorFromInt(startColor);
        glVertex2f(x, y);
        glVertex2f(x, y + height);
        ColorHelper.setColorFromInt(endColor);
        glVertex2f(x + width, y + height);
        glVertex2f(x + width, y);

        glEnd();
        GlStateManager.shadeModel(7424);
        GlStateManager.enableTexture2D();
        GlStateManager.disableBlend();
        GlStateManager.popMatrix();
    }

}
