// Stand-in for the protocol-translation library's platform loader interface (outside code, not rebuilt here).
package com.viaversion.viaversion.api.platform;

public interface ViaPlatformLoader {

    void load();

    void unload();
}
