// Stand-in for the host game engine's downloaded-image processor interface (not rebuilt here).
package net;

import java.awt.image.BufferedImage;

public interface ImageFilter {
    BufferedImage filter(BufferedImage image);

    void reset();
}
