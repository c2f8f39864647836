// Stand-in for the host game engine's usage report and its item statistics (not rebuilt here): the report's values,
// its run counter and session, the address it is sent to and whether its source allows sending it.
package net;

import java.util.HashMap;
import java.util.Map;

public class Stats {
    public interface Reporter {
        boolean refresh();
    }

    public static final Statistic[] USED_ITEM = new Statistic[32000];

    private final Object lock = new Object();
    private final Map properties = new HashMap();
    private final Map metrics = new HashMap();
    private final Reporter reporter;
    private final String url;
    private final String sessionId;
    private int counter;

    public Stats(Reporter reporter, String url, String sessionId) {
        this.reporter = reporter;
        this.url = url;
        this.sessionId = sessionId;
    }

    static Reporter getReporter(Stats stats) {
        return stats.reporter;
    }

    static Object getLock(Stats stats) {
        return stats.lock;
    }

    static Map getProperties(Stats stats) {
        return stats.properties;
    }

    static Map getMetrics(Stats stats) {
        return stats.metrics;
    }

    static int getCounter(Stats stats) {
        return stats.counter;
    }

    static void setCounter(Stats stats, int counter) {
        stats.counter = counter;
    }

    static String getSessionId(Stats stats) {
        return stats.sessionId;
    }

    static String getUrl(Stats stats) {
        return stats.url;
    }
}
