// Stand-in for the host game engine's scaled screen size (the window size divided by the largest whole GUI scale that
// still leaves 320x240).
package net;

public class ScaledSize {
    public final int scaledWidth;
    private final int width;
    private final int height;
    private final int scale;

    public ScaledSize(final Minecraft2 minecraft) {
        int factor = 1;
        while (minecraft.displayWidth / (factor + 1) >= 320 && minecraft.displayHeight / (factor + 1) >= 240) {
            ++factor;
        }
        this.scale = factor;
        this.width = (int) Math.ceil((double) minecraft.displayWidth / factor);
        this.scaledWidth = this.width;
        this.height = (int) Math.ceil((double) minecraft.displayHeight / factor);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getScaledWidth() {
        return this.width;
    }

    public int getScaledHeight() {
        return this.height;
    }

    public int getPosX() {
        return this.width;
    }

    public int getScale() {
        return this.scale;
    }
}
