// Stand-in for the protocol-translation library's server version provider interface (outside code, not rebuilt here).
package com.viaversion.viaversion.api.protocol.version;

import com.viaversion.viaversion.api.platform.providers.Provider;

public interface VersionProvider extends Provider {
}
