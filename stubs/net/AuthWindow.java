// Stand-in for the host game engine's sign-in window: a window whose result future fails when it is closed.
package net;

import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;

public class AuthWindow extends JFrame {
    private final CompletableFuture resultFuture = new CompletableFuture();

    public AuthWindow() {
        this.addWindowListener(new WindowCloseHandler(this));
    }

    public static CompletableFuture getResultFuture(final AuthWindow window) {
        return window.resultFuture;
    }
}
