// Stand-in for the host game engine's server-side profile lookup helper, which holds its logger (not rebuilt here).
package net;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileLookups {
    private static final Logger LOGGER = LogManager.getLogger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
