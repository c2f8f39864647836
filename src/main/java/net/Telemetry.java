package net;

import com.google.common.collect.Maps;

import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

public class Telemetry {
    private final Map metrics;
    private final Map properties;
    private final String sessionId;
    private final URL url;
    private final ItemBag reporter;
    private final Timer timer;
    private final Object lock;
    private final long startTime;
    private boolean started;
    private int counter;

    public Telemetry(String endpoint, ItemBag reporter, long startTime) {
        this.metrics = Maps.newHashMap();
        this.properties = Maps.newHashMap();
        this.sessionId = UUID.randomUUID().toString();
        this.timer = new Timer(strings[4], true);
        this.lock = new Object();

        try {
            this.url = new URL(strings[11] + endpoint + strings[5] + "2");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException();
        }

        this.reporter = reporter;
        this.startTime = startTime;
    }

    public void start() {
        if (!this.started) {
            this.started = true;
            this.collectStartup();

            // Report every 15 minutes
            this.timer.schedule(new ReportTask(this), 0L, 900000L);
        }
    }

    private void collectStartup() {
        this.recordJvmArguments();

        this.setProperty(strings[1], this.sessionId);
        this.setMetric(strings[13], this.sessionId);
        this.setMetric(strings[6], System.getProperty(strings[12]));
        this.setMetric(strings[21], System.getProperty(strings[7]));
        this.setMetric(strings[20], System.getProperty(strings[2]));
        this.setMetric(strings[18], System.getProperty(strings[0]));
        this.setProperty(strings[19], strings[16]);
        this.reporter.add(this);
    }

    private void recordJvmArguments() {
        int count = 0;
        Iterator iterator = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator();

        while (iterator.hasNext()) {
            String argument = (String) iterator.next();
            if (argument.startsWith(strings[10])) {
                String key = new StringBuilder().append(strings[15]).append(count++).append("").toString();
                this.setProperty(key, argument);
            }
        }

        this.setProperty(strings[3], count);
    }

    public void recordMemory() {
        this.setMetric(strings[9], Runtime.getRuntime().totalMemory());
        this.setMetric(strings[14], Runtime.getRuntime().maxMemory());
        this.setMetric(strings[17], Runtime.getRuntime().freeMemory());
        this.setMetric(strings[8], Runtime.getRuntime().availableProcessors());
        this.reporter.remove(this);
    }

    public void setProperty(String key, Object value) {
        synchronized (this.lock) {
            this.properties.put(key, value);
        }
    }

    public void setMetric(String key, Object value) {
        synchronized (this.lock) {
            this.metrics.put(key, value);
        }
    }

    public Map snapshot() {
        Map result = Maps.newLinkedHashMap();
        synchronized (this.lock) {
            this.recordMemory();
            Iterator iterator = this.metrics.entrySet().iterator();

            Map.Entry entry;
            while (iterator.hasNext()) {
                entry = (Map.Entry) iterator.next();
                result.put((String) entry.getKey(), entry.getValue().toString());
            }

            iterator = this.properties.entrySet().iterator();

            while (iterator.hasNext()) {
                entry = (Map.Entry) iterator.next();
                result.put((String) entry.getKey(), entry.getValue().toString());
            }

            return result;
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    public void stop() {
        this.timer.cancel();
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    static ItemBag getReporter(Telemetry telemetry) {
        return telemetry.reporter;
    }

    static Object getLock(Telemetry telemetry) {
        return telemetry.lock;
    }

    static Map getProperties(Telemetry telemetry) {
        return telemetry.properties;
    }

    static int getCounter(Telemetry telemetry) {
        return telemetry.counter;
    }

    static Map getMetrics(Telemetry telemetry) {
        return telemetry.metrics;
    }

    static void setCounter(Telemetry telemetry, int counter) {
        telemetry.counter = counter;
    }

    static String getSessionId(Telemetry telemetry) {
        return telemetry.sessionId;
    }

    static URL getUrl(Telemetry telemetry) {
        return telemetry.url;
    }

    private static final String[] strings;

    // Decodes the obfuscated string table
    static {
        String[] decoded = new String[22];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\f';
        int index = -1;
        int seed = 126;
        boolean secondPart = false;

        while (true) {
            ++index;
            char[] chars = data.substring(index, index + chunkLength).toCharArray();

            for (int pos = 0; pos < chars.length; ++pos) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 69;
                        break;
                    case 1:
                        mask = 56;
                        break;
                    case 2:
                        mask = 44;
                        break;
                    case 3:
                        mask = 88;
                        break;
                    case 4:
                        mask = 29;
                        break;
                    case 5:
                        mask = 56;
                        break;
                    default:
                        mask = 92;
                        break;
                }

                chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }

            if (secondPart) {
                break;
            }

            data = "";
            dataLength = "".length();
            chunkLength = '\u000f';
            index = -1;
            seed = 120;
            secondPart = true;
        }

        strings = decoded;
    }
}
