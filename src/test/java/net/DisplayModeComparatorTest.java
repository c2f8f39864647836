package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparatorTest {
    @Test
    public void sortsByWidthThenHeight() {
        final DisplayMode wide = new DisplayMode(1920, 1080);
        final DisplayMode tall = new DisplayMode(1280, 1024);
        final DisplayMode small = new DisplayMode(1280, 720);
        final List modes = new ArrayList(Arrays.asList(wide, tall, small));
        Collections.sort(modes, new DisplayModeComparator());
        assertEquals(Arrays.asList(small, tall, wide), modes);
    }

    @Test
    public void sameSizeComparesEqual() {
        assertEquals(0, new DisplayModeComparator().compare(new DisplayMode(800, 600), new DisplayMode(800, 600)));
        assertTrue(new DisplayModeComparator().compare(new DisplayMode(800, 600), new DisplayMode(800, 480)) > 0);
    }
}
