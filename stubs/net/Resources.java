// Stand-in for the host game engine's resources (not rebuilt here).
package net;

import java.net.Proxy;

public class Resources {
    public static void submit(TaskHolder taskHolder0) {
    }

    public static Request createRequest(String string0, Object object1) {
        return null;
    }

    public static AssetEntry execute(Request request0) {
        return null;
    }

    public static byte[] download(String string0, Proxy proxy1) {
        return null;
    }
}
