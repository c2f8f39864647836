// Stand-in for the host engine's window part of the start configuration (not rebuilt here).
package net;

public class DisplayConfiguration {
    public final int width;
    public final int height;
    public final boolean fullscreen;
    public final boolean checkGlErrors;

    public DisplayConfiguration(int width, int height, boolean fullscreen, boolean checkGlErrors) {
        this.width = width;
        this.height = height;
        this.fullscreen = fullscreen;
        this.checkGlErrors = checkGlErrors;
    }
}
