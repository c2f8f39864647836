/*
 * Static color helpers built on java.awt.Color: two-color blends, lookups along a gradient of
 * stops, and pulse and rainbow colors driven by System.currentTimeMillis. heatColor passes a ratio
 * to interpolateStops, which asks findStopIndex for the two surrounding stops and mixes them with
 * blend. Most methods branch on the shared static flag, which the static initializer sets to true
 * before any method runs; the comments below describe that state.
 */
package net;

import java.awt.Color;

public class ColorUtil {

    private static boolean flag;
    /**
     * Exception text that interpolateStops throws when stops and colors differ in length.
     */
    private static final String MISMATCH_MESSAGE;

    static {
        if (!getFlag()) {
            setFlag(true);
        }
        final char[] chars = "".toCharArray();
        final int key = 71;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 59;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 82;
                    break;
                case 3:
                    mask = 66;
                    break;
                case 4:
                    mask = 30;
                    break;
                case 5:
                    mask = 121;
                    break;
                default:
                    mask = 121;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        MISMATCH_MESSAGE = new String(chars).intern();
    }

    /**
     * Mixes a toward b, weighting a by 1 - amount. Amounts above 1 bounce back and forth: 2.3
     * keeps 0.3 because 2 is even, and 1.7 becomes 1 - 0.7 = 0.3 because 1 is odd. Negative
     * amounts are not folded, and a channel outside 0..255 makes the Color constructor throw.
     */
    public static Color interpolate(final Color a, final Color b, double amount) {
        double ir;
        if (isFlagCleared()) {
            ir = amount - 1.0;
        } else {
            if (amount > 1) {
                double fraction = amount % 1.0;
                amount = ((int) amount) % 2 == 0 ? fraction : 1 - fraction;
            }
            ir = 1.0 - amount;
        }

        int red = (int) (a.getRed() * ir + b.getRed() * amount);
        int green = (int) (a.getGreen() * ir + b.getGreen() * amount);
        int blue = (int) (a.getBlue() * ir + b.getBlue() * amount);
        int alpha = (int) (a.getAlpha() * ir + b.getAlpha() * amount);

        return new Color(red, green, blue, alpha);
    }

    public static Color heatColor(final float current, final float max) {
        final float[] fractions = {0f, 0.5f, 1f};
        final Color[] colors = {new Color(108, 0, 0), new Color(0xFF3300), Color.GREEN};
        // Maps current/max to dark red at 0, orange-red at 0.5 and green at 1, then brightens the
        // result, so 0.25 lands halfway between the first two stops.
        return interpolateStops(fractions, colors, current / max).brighter();
    }


    public static Color interpolateStops(final float[] stops, final Color[] colors, final float currentPerc) {
        if (getFlag() && stops.length != colors.length) {
            throw new IllegalArgumentException(MISMATCH_MESSAGE);
        }

        // Needs ascending stops with currentPerc at or above stops[0], or the lower index is -1.
        // For stops {0, 0.5, 1} and 0.25 the pair is {0, 1}, diff 0.5, offset 0.25 and percent
        // 0.5.
        final int[] currentIndex = findStopIndex(stops, currentPerc);
        final float[] indexStops = {stops[currentIndex[0]], stops[currentIndex[1]]};
        final Color[] indexColors = {colors[currentIndex[0]], colors[currentIndex[1]]};
        final float diff = indexStops[1] - indexStops[0];
        final float offset = currentPerc - indexStops[0];
        final float percent = offset / diff;
        // blend weights its first color by its last argument, so 1 - percent gives the lower stop
        // full weight when percent is 0.
        return blend(indexColors[0], indexColors[1], 1f - percent);
    }

    /**
     * Mixes float RGB components, dst weighted by av and src by 1 - av; alpha is dropped, so the
     * result is opaque.
     */
    public static Color blend(final Color dst, final Color src, final double av) {
        float f = (float) av;
        float f1 = 1.0F - f;
        float[] dstc = dst.getColorComponents(new float[3]);
        boolean clamp = getFlag();
        float[] srcc = src.getColorComponents(new float[3]);
        float r = (dstc[0] * f + srcc[0] * f1);
        float g = (dstc[1] * f + srcc[1] * f1);
        float b = (dstc[2] * f + srcc[2] * f1);
        // Pins each channel to 0..1, the range the float Color constructor accepts.
        if (clamp) {
            if (r < 0.0F)
                r = 0.0F;
            if (r > 1.0F)
                r = 1.0F;
            if (g < 0.0F)
                g = 0.0F;
            if (g > 1.0F)
                g = 1.0F;
            if (b < 0.0F)
                b = 0.0F;
            if (b > 1.0F)
                b = 1.0F;
        } else if (!(r <= 0.0F)) {
            b = 255.0F;
        }
        // Stays null if the constructor rejects the components, so callers can receive null.
        Color ret = null;
        try {
            ret = new Color(r, g, b);
        } catch (IllegalArgumentException illegalArgumentException) {
        }
        return ret;
    }

    public static int[] findStopIndex(final float[] stops, final float currentPerc) {
        final boolean inverted = isFlagCleared();
        final int[] result = {0, 0};

        int index = 0;

        if (inverted) {
            index++;
            if (index < stops.length) {
                final float stop = stops[index];
                index = stop < currentPerc ? -1 : stop == currentPerc ? 0 : 1;
            }
            index -= stops.length;
        } else {
            // first stop above the current value, or the last stop
            while (index < stops.length && stops[index] <= currentPerc) {
                index++;
            }
            // A value at or past the last stop runs off the end, so the last stop becomes the
            // upper index: {0, 0.5, 1} with 1.0 gives {1, 2}.
            index = index < stops.length ? index : index - 1;
        }

        result[0] = index - 1;
        result[1] = index;

        return result;
    }

    public static Color pulseColor(final Color color, final int index,
                                   final int count) {
        float[] hsb = new float[3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
        // The clock gives a phase of 0..2 repeating every two seconds, and index/(count + 1) * 2
        // shifts each item along it; wrapping by 2, subtracting 1 and taking the absolute value
        // makes a 0..1 triangle wave, so phase 0.5 at index 0 gives 0.5.
        float brightness = Math.abs((((System.currentTimeMillis() % 2000) / 1000.0f)
                + (index / (float) (count + 1) * 2.0f)) % 2 - 1);
        // Rescales to 0.5..1 so the color never goes fully dark; 0.5 becomes 0.75. Hue and
        // saturation come from the input.
        brightness = 0.5f + 0.5f * brightness;
        hsb[2] = brightness % 2f;
        return Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
    }

    public static int rainbowRgb(final int width, final float index) {
        final boolean inverted = isFlagCleared();
        float hue = System.currentTimeMillis() % width + index;
        if (inverted) {
            // never returns while the flag is cleared
            hue -= 3000f;
            while (true) {
                if (hue > 3000) {
                    hue -= 3000;
                } else {
                    hue /= 3000;
                }
            }
        }

        // Wraps into 0..3000 and scales to 0..1; values above 0.5 mirror back, so 0.8 becomes 0.2
        // and the final hue is 0.7, keeping hues in 0.5..1.
        while (hue > 3000) {
            hue -= 3000;
        }
        hue /= 3000;

        if (hue > 0.5f) {
            hue = 0.5f - (hue - 0.5f);
        }

        return Color.HSBtoRGB(hue + 0.5f, 0.5f, 1f);
    }

    public static int rainbowRgbAt(final int index, final float saturation, final float brightness) {
        // Integer division by 16L moves the hue one degree every 16 ms, a full cycle every 5760
        // ms; ceil leaves the whole quotient unchanged.
        final double ret = Math
                .ceil((System.currentTimeMillis() + index) / 16L) % 360;

        return Color.getHSBColor((float) (ret / 360), saturation, brightness)
                .getRGB();
    }

    public static Color rainbowColor(final long index,
                                     final float saturation, final float brightness) {
        final double ret = Math
                .ceil((System.currentTimeMillis() + index) / 16L) % 360;
        return Color.getHSBColor((float) (ret / 360), saturation, brightness);
    }

    public static Color withAlpha(final Color color, final int alpha) {
        // Alpha must lie in 0..255 or the Color constructor throws.
        return new Color(color.getRed(), color.getGreen(), color.getBlue(),
                alpha);
    }

    public static void drawRainbowString(FontRenderer2 fr, final String toDraw, final float x, final float y, boolean shadow) {
        boolean skipBoundsCheck = isFlagCleared();
        float finalXoffset = x;
        final char[] chars = toDraw.toCharArray();
        int i = 0;
        while (skipBoundsCheck || i < chars.length) {
            skipBoundsCheck = false;
            char c = chars[i++];
            // Each character's hue lags 10 ms per pixel of x and leads 10 ms per pixel of y, so
            // colors sweep across the text over a 2000 ms cycle.
            long currentColor = System.currentTimeMillis() - (long) ((long) finalXoffset * 10L - (long) y * 10L);
            int color = Color.HSBtoRGB(currentColor % 2000 / 2000f, 0.8f, 0.8f);
            fr.renderString(String.valueOf(c), finalXoffset, y, color, shadow);
            // Moves x past the character just drawn so the next one follows it.
            finalXoffset += fr.getStringWidth(String.valueOf(c));
        }
    }

    /**
     * Several methods read this on every call, so a change affects their next call.
     */
    public static void setFlag(boolean flag) {
        ColorUtil.flag = flag;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagCleared() {
        return !getFlag();
    }

}
