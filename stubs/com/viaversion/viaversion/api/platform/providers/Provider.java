// Stand-in for the protocol-translation library's provider marker interface (outside code, not rebuilt here).
package com.viaversion.viaversion.api.platform.providers;

public interface Provider {
}
