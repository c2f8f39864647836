// Stand-in for the host game engine's listener that follows the login compression packet (not rebuilt here).
package net;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public class LoginResponseListener implements GenericFutureListener<Future<? super Void>> {
    private final LoginHandler2 handler;

    public LoginResponseListener(LoginHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void operationComplete(Future<? super Void> future) throws Exception {
        this.handler.connection.setCompressionThreshold(Server.getInstance().getNetworkCompressionThreshold());
    }
}
