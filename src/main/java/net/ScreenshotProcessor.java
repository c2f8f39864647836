/*
 * Image transform for a player skin: filter delegates the conversion to SkinImages.convert, and
 * reset points the target player's skin location at the key given at construction.
 */
package net;

import java.awt.image.BufferedImage;

class ScreenshotProcessor implements ImageTransform
{
    SkinImageConverter pipeline;
    private final AbstractPlayer target;
    private final ResourceKey2 saver;
    
    ScreenshotProcessor(final AbstractPlayer target, final ResourceKey2 saver) {
        this.target = target;
        this.saver = saver;
        pipeline = new SkinImageConverter();
    }
    
    @Override
    public BufferedImage filter(final BufferedImage bufferedImage) {
        return SkinImages.convert(bufferedImage);
    }
    
    @Override
    public void reset() {
        this.target.setSkinLocation(this.saver);
    }
}
