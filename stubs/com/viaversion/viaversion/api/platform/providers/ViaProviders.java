// Stand-in for the protocol-translation library's provider registry (outside code, not rebuilt here).
package com.viaversion.viaversion.api.platform.providers;

import java.util.HashMap;
import java.util.Map;

public class ViaProviders {
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public void use(Class<?> providerClass, Object provider) {
        this.providers.put(providerClass, provider);
    }
}
