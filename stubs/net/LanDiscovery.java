// Stand-in for the host game engine's LAN server detector, which holds the listener threads' counter and logger (not
// rebuilt here).
package net;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanDiscovery {
    private static final AtomicInteger THREAD_COUNTER = new AtomicInteger(0);
    private static final Logger LOGGER = LogManager.getLogger();

    public static AtomicInteger getThreadCounter() {
        return THREAD_COUNTER;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
