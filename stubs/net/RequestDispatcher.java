// Stand-in for the host game engine's request dispatcher (not rebuilt here).
package net;

import java.net.Proxy;

public class RequestDispatcher {
    public static byte[] get(String string0, Proxy proxy1) {
        return null;
    }
}
