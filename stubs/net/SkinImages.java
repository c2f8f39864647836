// Stand-in for the host game engine's skin images (not rebuilt here).
package net;

import java.awt.image.BufferedImage;

public class SkinImages {
    public static BufferedImage convert(BufferedImage bufferedImage0) {
        return null;
    }
}
