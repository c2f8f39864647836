// Stand-in for the host game engine's main class (the engine is not rebuilt here): it keeps the start configuration,
// opens the window and runs the loop that the client's own layer hooks into.
package net;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft2 {
    private static Minecraft2 instance;

    private final GameConfiguration configuration;
    private volatile boolean running = true;

    public Minecraft2(GameConfiguration configuration) {
        this.configuration = configuration;
        instance = this;
    }

    public static Minecraft2 getInstance() {
        return instance;
    }

    public static long getSystemTime() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    public static void shutdown() {
        if (instance != null) {
            instance.running = false;
        }
    }

    public void run() {
        try {
            Display.setDisplayMode(new DisplayMode(configuration.displayInfo.width, configuration.displayInfo.height));
            Display.setFullscreen(configuration.displayInfo.fullscreen);
            Display.setTitle(configuration.gameInfo.name);
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        }
        try {
            while (running && !Display.isCloseRequested()) {
                Display.update();
            }
        } finally {
            Display.destroy();
        }
    }
}
