// Stand-in for the protocol-translation library's rewind platform interface (outside code, not rebuilt here).
package de.gerrygames.viarewind.api;

import java.util.logging.Logger;

public interface ViaRewindPlatform {

    default void init(ViaRewindConfigImpl config) {
    }

    Logger getLogger();
}
