// Stand-in for the host game engine's server-side login progress (not rebuilt here).
package net;

public enum LoginState {
    HELLO,
    KEY,
    AUTHENTICATING,
    READY_TO_ACCEPT,
    DELAY_ACCEPT,
    ACCEPTED;
}
