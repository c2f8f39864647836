// Stand-in for the protocol-translation library's manager interface (outside code, not rebuilt here).
package com.viaversion.viaversion.api;

import com.viaversion.viaversion.api.platform.ViaPlatform;
import com.viaversion.viaversion.api.platform.providers.ViaProviders;

public interface ViaManager {

    ViaPlatform getPlatform();

    ViaProviders getProviders();
}
