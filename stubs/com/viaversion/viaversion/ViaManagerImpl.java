// Stand-in for the protocol-translation library's manager (outside code, not rebuilt here).
package com.viaversion.viaversion;

import com.viaversion.viaversion.api.ViaManager;
import com.viaversion.viaversion.api.platform.ViaInjector;
import com.viaversion.viaversion.api.platform.ViaPlatform;
import com.viaversion.viaversion.api.platform.ViaPlatformLoader;
import com.viaversion.viaversion.api.platform.providers.ViaProviders;

public class ViaManagerImpl implements ViaManager {
    private final ViaProviders providers = new ViaProviders();
    private final ViaPlatform platform;
    private final ViaInjector injector;
    private final ViaPlatformLoader loader;

    public ViaManagerImpl(ViaPlatform platform, ViaInjector injector, ViaPlatformLoader loader) {
        this.platform = platform;
        this.injector = injector;
        this.loader = loader;
    }

    public static ViaManagerBuilder builder() {
        return new ViaManagerBuilder();
    }

    public void init() {
        this.loader.load();
    }

    @Override
    public ViaPlatform getPlatform() {
        return this.platform;
    }

    @Override
    public ViaProviders getProviders() {
        return this.providers;
    }

    public static final class ViaManagerBuilder {
        private ViaPlatform platform;
        private ViaInjector injector;
        private ViaPlatformLoader loader;

        public ViaManagerBuilder platform(ViaPlatform platform) {
            this.platform = platform;
            return this;
        }

        public ViaManagerBuilder injector(ViaInjector injector) {
            this.injector = injector;
            return this;
        }

        public ViaManagerBuilder loader(ViaPlatformLoader loader) {
            this.loader = loader;
            return this;
        }

        public ViaManagerImpl build() {
            return new ViaManagerImpl(this.platform, this.injector, this.loader);
        }
    }
}
