// Stand-in for the protocol-translation library's static entry point (outside code, not rebuilt here).
package com.viaversion.viaversion.api;

import com.viaversion.viaversion.api.platform.ViaPlatform;

public final class Via {
    private static ViaManager manager;

    private Via() {
    }

    public static void init(ViaManager viaManager) {
        manager = viaManager;
    }

    public static ViaManager getManager() {
        return manager;
    }

    public static ViaPlatform getPlatform() {
        return manager.getPlatform();
    }
}
