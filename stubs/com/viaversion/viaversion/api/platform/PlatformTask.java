// Stand-in for the protocol-translation library's scheduled platform task handle (not rebuilt here).
package com.viaversion.viaversion.api.platform;

public interface PlatformTask<T> {

    T getObject();

    void cancel();
}
