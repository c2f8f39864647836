package net;

import java.io.File;
import java.util.logging.Logger;

import com.viaversion.viaversion.api.platform.ViaPlatform;

/**
 * The client as a platform of the protocol-translation library: its data folder and the bootstrap's logger.
 */
public class ClientViaPlatform implements ViaPlatform {
    private final File dataFolder;

    public ClientViaPlatform(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @Override
    public Logger getLogger() {
        return ViaBootstrap.getInstance().getLogger();
    }

    public File getDataFolder() {
        return this.dataFolder;
    }
}
