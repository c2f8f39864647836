/*
 * Contract for a resettable filter that takes a BufferedImage and returns a BufferedImage.
 */
package net;

import java.awt.image.BufferedImage;

public interface ImageTransform {
    public void reset();

    public BufferedImage filter(BufferedImage image);
}
