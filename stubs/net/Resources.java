// Stand-in for the host game engine's resources (not rebuilt here).
package net;

public class Resources {
    public static void submit(TaskHolder taskHolder0) {
    }

    public static Request createRequest(String string0, Object object1) {
        return null;
    }
}
