// Stand-in for the host game engine's response callback (not rebuilt here).
package net;

public interface ResponseCallback {

    void onResponse(String path, byte[] data, Throwable exception);
}
