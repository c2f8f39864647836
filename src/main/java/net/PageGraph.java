package net;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class PageGraph {
    private final ArrayList values;
    private final String name;
    private static final String[] strings;

    public PageGraph(final String s) {
        this.name = s;
        this.values = new ArrayList();
    }

    public void draw(final float n, final float n2, final float n3, final float n4) {
        final boolean flag = ColorUtil.getFlag();
        final FontRenderer fontRenderer = Minecraft2.getInstance().fontRenderer;
        double roundToStep = 0.0;
        double n5 = 0.0;
        if (flag && this.values.size() > n3) {
            this.values.remove(0);
        }
        final Iterator<Double> iterator = (Iterator<Double>)this.values.iterator();
        if (!flag) {
            Flags.update(new String[1]);
        }
        // without the flag the first value is read before checking for one
        boolean skipCheck = !flag;
        while (skipCheck || iterator.hasNext()) {
            skipCheck = false;
            final double doubleValue = iterator.next();
            if (flag) {
                if (doubleValue > roundToStep) {
                    roundToStep = MathUtil.roundToStep(doubleValue, 0.01);
                }
                n5 = n5 + Math.min(doubleValue, n4);
            }
            else {
                n5 = doubleValue + roundToStep;
            }
        }
        final double roundToStep2 = MathUtil.roundToStep(n5 / this.values.size(), 0.01);
        GL11.glLineWidth(2.0f);
        ColorHelper.drawLine(n, n2, n + n3, n2, new Color(11184810));
        ColorHelper.drawLine(n, n2, n, n2 + n4, new Color(11184810));
        ColorHelper.drawLine(n + n3, n2, n + n3, n2 + n4, new Color(11184810));
        ColorHelper.drawLine(n, n2 + n4, n + n3, n2 + n4, new Color(11184810));
        GlStateManager.pushMatrix();
        GL11.glEnable(3089);
        ColorHelper.enableScissor(n, n2, n + n3, n2 + n4);
        GlStateManager.popMatrix();
        GlStateManager.enableBlend();
        GlStateManager.disableTexture2D();
        GL11.glEnable(2848);
        GL11.glLineWidth(2.0f);
        ColorHelper.setColorFromInt(-1);
        GL11.glBegin(3);
        int n8 = 0;
        final Iterator<Double> iterator2 = (Iterator<Double>)this.values.iterator();
        if (!flag) {
            // only the flagged path plots the values
            throw new ClassCastException();
        }
        while (iterator2.hasNext()) {
            GL11.glVertex2d(n + n8, n2 + n4 - Math.min(iterator2.next(), n4));
            ++n8;
        }
        GL11.glEnd();
        ColorHelper.drawLine(n, n2 + n4 - (float)roundToStep, n + n3, n2 + n4 - (float)roundToStep, Color.RED);
        ColorHelper.drawLine(n, n2 + n4 - (float)roundToStep2, n + n3, n2 + n4 - (float)roundToStep2, Color.GREEN);
        GL11.glDisable(3089);
        GlStateManager.enableAlpha();
        GlStateManager.disableAlpha();
        GlStateManager.color(1.0f, 1.0f, 1.0f);
        GlStateManager.disableBlend();
        GlStateManager.enableTexture2D();
        fontRenderer.drawString(this.name, n + 4.0f, n2 + 4.0f, -1);
        fontRenderer.drawString(String.valueOf(String.valueOf(new StringBuilder().append(roundToStep2).append(PageGraph.strings[1]))), n + n3 - 4.0f - fontRenderer.getStringWidth(String.valueOf(String.valueOf(new StringBuilder().append(roundToStep2).append(PageGraph.strings[3])))), n2 + 4.0f, -1);
        fontRenderer.drawString(String.valueOf(String.valueOf(new StringBuilder().append(roundToStep).append(PageGraph.strings[2]))), n + n3 - 4.0f - fontRenderer.getStringWidth(String.valueOf(String.valueOf(new StringBuilder().append(roundToStep).append(PageGraph.strings[0])))), n2 + 14.0f, -1);
    }

    public void addValue(final double n) {
        this.values.add(n);
    }

    public void clear() {
        this.values.clear();
    }

    public ArrayList getValues() {
        return this.values;
    }

    public String getName() {
        return this.name;
    }

    static {
        strings = decodeStrings();
    }

    // decodes the class's string table from two encoded sources
    private static String[] decodeStrings() {
        final String[] table = new String[4];
        int count = 0;
        String source = "";
        int sourceLength = source.length();
        char partLength = '\u0004';
        int pos = -1;
    outer:
        while (true) {
            int key = 21;
            pos++;
            String part = source.substring(pos, pos + partLength);
            int mode = -1;
            while (true) {
                final char[] chars = part.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0: {
                            mask = 39;
                            break;
                        }
                        case 1: {
                            mask = 115;
                            break;
                        }
                        case 2: {
                            mask = 18;
                            break;
                        }
                        case 3: {
                            mask = 58;
                            break;
                        }
                        case 4: {
                            mask = 31;
                            break;
                        }
                        case 5: {
                            mask = 121;
                            break;
                        }
                        default: {
                            mask = 47;
                            break;
                        }
                    }
                    chars[j] = (char)(chars[j] ^ (key ^ mask));
                }
                table[count++] = new String(chars).intern();
                pos += partLength;
                if (mode == 0) {
                    if (pos >= sourceLength) {
                        return table;
                    }
                    partLength = source.charAt(pos);
                }
                else {
                    if (pos < sourceLength) {
                        partLength = source.charAt(pos);
                        continue outer;
                    }
                    source = "";
                    sourceLength = source.length();
                    partLength = '\u0004';
                    pos = -1;
                }
                key = 13;
                pos++;
                part = source.substring(pos, pos + partLength);
                mode = 0;
            }
        }
    }
}
