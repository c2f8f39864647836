package net;

import java.awt.Color;

public class Theme {
    public static int selectedIndex = -1;
    public static int defaultSize = 120;
    public static int width = 300;
    public static int gap = 1;
    public static int padding = 15;
    public static int margin = 15;
    public static boolean enabled = true;
    private static String label = "";

    public static int getDarkColor() {
        return (new Color(41, 41, 41)).getRGB();
    }

    public static int getDarkerColor() {
        return (new Color(25, 25, 25)).getRGB();
    }

    public static int getMidColor() {
        return (new Color(30, 30, 30)).getRGB();
    }

    public static void setLabel(String value) {
        label = value;
    }

    public static String getLabel() {
        return label;
    }
}
