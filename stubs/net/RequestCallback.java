// Stand-in for the host game engine's request callback (not rebuilt here).
package net;

public class RequestCallback {

    public void onComplete(String arg0, byte[] arg1, Exception arg2) {
    }
}
