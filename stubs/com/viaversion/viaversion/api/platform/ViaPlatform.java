// Stand-in for the protocol-translation library's platform interface (outside code, not rebuilt here).
package com.viaversion.viaversion.api.platform;

import java.util.logging.Logger;

public interface ViaPlatform {

    Logger getLogger();
}
