package net;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import org.junit.Test;

public class ColorUtilTest {
    @Test
    public void rainbowColorTakesSaturationThenBrightness() {
        // no saturation at full brightness is white, whatever the hue
        assertEquals(Color.WHITE.getRGB(), ColorUtil.rainbowColor(0L, 0.0F, 1.0F).getRGB());
    }

    @Test
    public void interpolateStopsBlendsBetweenTheTwoStopsAroundTheValue() {
        final float[] stops = {0.0F, 0.5F, 1.0F};
        final Color[] colors = {Color.BLACK, Color.WHITE, Color.RED};
        // a quarter lies half way between the first two stops
        assertEquals(new Color(0.5F, 0.5F, 0.5F), ColorUtil.interpolateStops(stops, colors, 0.25F));
        // three quarters lies half way between white and red
        assertEquals(new Color(1.0F, 0.5F, 0.5F), ColorUtil.interpolateStops(stops, colors, 0.75F));
    }

    @Test
    public void heatColorPastItsMaxStaysAtTheLastStopsColour() {
        // twice the max lies past the last stop; the blend is kept within the colour range
        assertEquals(Color.GREEN, ColorUtil.heatColor(2.0F, 1.0F));
    }
}
