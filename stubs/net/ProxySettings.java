// Stand-in for the host game engine's network proxy setting (not rebuilt here).
package net;

import java.net.Proxy;

public class ProxySettings {
    private static final ProxySettings instance = new ProxySettings();
    private Proxy proxy = Proxy.NO_PROXY;

    public static ProxySettings getInstance() {
        return instance;
    }

    public Proxy getProxy() {
        return this.proxy;
    }
}
