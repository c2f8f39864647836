// Stand-in for the protocol-translation library's network injector interface (outside code, not rebuilt here).
package com.viaversion.viaversion.api.platform;

public interface ViaInjector {
}
