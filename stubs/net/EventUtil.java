// Stand-in for the host game engine's event util (not rebuilt here).
package net;

import java.awt.Dimension;

import java.awt.image.BufferedImage;
import java.io.InputStream;

public class EventUtil {
    public static boolean SYNCED_FIRST;
    public static boolean SYNCED_SECOND;
    public static boolean PRIMARY_FIRST;
    public static boolean PRIMARY_SECOND;
    public static boolean SECONDARY_FIRST;
    public static boolean SECONDARY_SECOND;
    public static boolean TERTIARY_FIRST;
    public static boolean TERTIARY_SECOND;
    public static boolean SINGLE_SPRITE;
    public static boolean defaultSprite;

    public static BufferedImage scaleImage(BufferedImage bufferedImage0, int int1) {
        return null;
    }

    public static boolean isPowerOfTwo(int int0) {
        return false;
    }

    public static Dimension readImageSize(InputStream inputStream0, String string1) {
        return null;
    }

    public static void flushState() {
    }

    public static void bindTexture(int int0) {
    }

    public static Texture2 getTexture(ResourceKey2 resourceKey0) {
        return null;
    }

    public static void dispatch(Report report0) {
    }

    public static String getDirectory(String string0) {
        return null;
    }

    public static String resolvePath(String string0, String string1) {
        return null;
    }

    public static Object normalize(String string0) {
        return null;
    }

    public static String resolve(String string0, Object object1) {
        return null;
    }
}
