// Stand-in for the host game engine's string codec (not rebuilt here).
package net;

public class StringCodec {

    public static String stripFormatting(String value) {
        return null;
    }
}
