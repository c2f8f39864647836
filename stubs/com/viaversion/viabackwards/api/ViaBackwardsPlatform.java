// Stand-in for the protocol-translation library's backwards-translation platform interface (outside code, not rebuilt here).
package com.viaversion.viabackwards.api;

import java.io.File;
import java.util.logging.Logger;

public interface ViaBackwardsPlatform {

    default void init(File dataFolder) {
    }

    Logger getLogger();

    void disable();

    boolean isOutdated();

    File getDataFolder();
}
