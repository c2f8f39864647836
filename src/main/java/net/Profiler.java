/*
 * Records how long nested, named sections of work take and reports each section's share of its
 * parent. begin pushes a section path and a start time onto two parallel stacks, and end pops both
 * and adds the elapsed nanoseconds to a per-path total. buildReport turns those totals into
 * percentages and then decays them. Recording needs both active and enabled to be true. A static
 * initialiser builds the string table that the name checks, log messages and report labels rely
 * on.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler {
    private static final Logger logger;
    public boolean defaultEnabled = true;
    /**
     * Stack of the full paths of open sections. It runs in step with timestamps, so both stacks
     * must be pushed and popped together.
     */
    private final List sections = Lists.newArrayList();
    /**
     * Declared after defaultEnabled, so a new instance starts with the value defaultEnabled holds
     * at that point.
     */
    private boolean active = defaultEnabled;
    private final List timestamps = Lists.newArrayList();
    private String path = "";
    /**
     * Maps each section path to its accumulated nanoseconds. buildReport scales these down each
     * time it is called.
     */
    private final Map durations = Maps.newHashMap();
    /**
     * Defaults to false, so begin and end record nothing until a caller sets it.
     */
    public boolean enabled;

    /**
     * Clears the totals and the current path and re-reads defaultEnabled. The timestamps stack is
     * left as it is.
     */
    public void reset() {
        durations.clear();
        path = "";
        sections.clear();
        active = defaultEnabled;
    }

    public void begin(String name) {
        // Each hash check runs before equals, so most names are rejected with one int comparison
        // against the cached hashes.
        if (PerfMonitor.isActive()) {
            if (name.hashCode() == rootHash && name.equals(strings[1])) {
                PerfMonitor.renderCounter.start();
            } else if (name.hashCode() == otherHash && name.equals(strings[3]) && Log.isTimingSplitEnabled()) {
                PerfMonitor.renderCounter.stop();
                PerfMonitor.tickCounter.start();
            } else if (name.hashCode() == separatorHash && name.equals(strings[15])) {
                PerfMonitor.tickCounter.stop();
            }
        }
        if (Log.isSectionFlagEnabled()) {
            if (name.hashCode() == sectionHash && name.equals(strings[13])) {
                SectionState.active = false;
            } else if (name.hashCode() == totalHash && name.equals(strings[4])) {
                SectionState.active = true;
            }
        }
        if (active) {
            if (enabled) {
                if (path.length() > 0) {
                    path += "";
                }
                path += name;
                // Pushes the new full path and its start time as a pair, which end later pops
                // together.
                sections.add(path);
                timestamps.add(Long.valueOf(System.nanoTime()));
            }
        }
    }

    public void end() {
        if (active) {
            if (enabled) {
                final long now = System.nanoTime();
                // There must be a matching begin. On an empty stack, size minus one is -1 and
                // remove throws IndexOutOfBoundsException.
                final long startTime = (Long) timestamps.remove(timestamps.size() - 1);
                sections.remove(sections.size() - 1);
                // Time is charged to the path of the section being closed, before path is moved
                // back to the parent below.
                final long elapsed = now - startTime;

                if (durations.containsKey(path)) {
                    durations.put(path, (Long) durations.get(path) + elapsed);
                } else {
                    durations.put(path, elapsed);
                }

                // The threshold is 100,000,000 ns. For example, an elapsed time of 150,000,000 ns
                // is logged as 150.0, because it is divided by 1E06.
                if (elapsed > 100000000L) {
                    logger.warn(strings[12] + path + strings[10] + (elapsed / 1E06) + strings[5]);
                }

                // Restores the enclosing section's path, or an empty path when the stack is now
                // empty.
                path = sections.isEmpty() ? "" : (String) sections.get(sections.size() - 1);
            }
        }
    }

    public List buildReport(String sectionName) {
        // Re-reads defaultEnabled on each call. If it is false, a single zero entry is returned,
        // and the profiler stays inactive for later begin and end calls until the next report.
        active = defaultEnabled;
        if (!active) {
            return new ArrayList(Arrays.asList(new ProfileNode(strings[8], 0.0D, 0.0D)));
        }
        if (!enabled) {
            return null;
        }

        long totalTime = durations.containsKey(strings[2]) ? (Long) durations.get(strings[2]) : 0L;
        // The value is -1 when the section was never timed, so the comparison below cannot raise
        // childTime.
        final long sectionTime = durations.containsKey(sectionName) ? (Long) durations.get(sectionName) : -1L;
        final ArrayList result = Lists.newArrayList();

        if (sectionName.length() > 0) {
            sectionName += "";
        }

        long childTime = 0L;
        final Iterator iterator = durations.keySet().iterator();

        while (iterator.hasNext()) {
            final String key = (String) iterator.next();

            // The first pass sums the totals of the direct children of sectionName. The second
            // loop repeats the same filter to emit one node per child.
            if (key.length() > sectionName.length()) {
                if (key.startsWith(sectionName)) {
                    if (key.indexOf("", sectionName.length() + 1) < 0) {
                        childTime += (Long) durations.get(key);
                    }
                }
            }
        }

        float measuredChildTime = childTime;

        // The section's own time can exceed the time of its children. For example, children
        // summing to 60 with a section time of 80 give childTime 80, and a remainder node of 25%
        // is added below.
        if (childTime < sectionTime) {
            childTime = sectionTime;
        }

        if (totalTime < childTime) {
            totalTime = childTime;
        }

        Iterator keys = durations.keySet().iterator();
        String key;

        while (keys.hasNext()) {
            key = (String) keys.next();

            if (key.length() > sectionName.length()) {
                if (key.startsWith(sectionName)) {
                    if (key.indexOf("", sectionName.length() + 1) < 0) {
                        final long value = (Long) durations.get(key);
                        // The local share is measured against the section and the global share
                        // against the grand total. With childTime 80 and totalTime 200, a child of
                        // 40 shows 50% and 20%.
                        final double localPercent = value * 100.0D / childTime;
                        final double globalPercent = value * 100.0D / totalTime;
                        final String childName = key.substring(sectionName.length());
                        result.add(new ProfileNode(childName, localPercent, globalPercent));
                    }
                }
            }
        }

        keys = durations.keySet().iterator();

        // Let older timings fade out on each report.
        while (keys.hasNext()) {
            key = (String) keys.next();
            // This runs after the percentages are computed, so the current report uses the
            // undecayed totals. For example, 1000 becomes 950.
            durations.put(key, (Long) durations.get(key) * 950L / 1000L);
        }

        if (childTime > measuredChildTime) {
            result.add(new ProfileNode(strings[14], (childTime - measuredChildTime) * 100.0D / childTime,
                    (childTime - measuredChildTime) * 100.0D / totalTime));
        }

        // Sorting uses ProfileNode's natural order. It happens before the section's own entry is
        // inserted at index 0, so that entry stays first.
        Collections.sort(result);
        result.add(0,
                new ProfileNode(sectionName, 100.0D, childTime * 100.0D / totalTime));
        return result;
    }

    /**
     * Closes the current section and opens a sibling under the same parent, which keeps the two
     * stacks balanced.
     */
    public void switchSection(final String name) {
        if (active) {
            end();
            begin(name);
        }
    }

    public String getCurrentSection() {
        // When no section is open, it returns a fixed entry from the string table instead of a
        // path.
        return sections.size() == 0 ? strings[16] : (String) sections.get(sections.size() - 1);
    }

    private static final int rootHash;
    private static final String keyRoot;
    private static final int otherHash;
    private static final String keyOther;
    private static final int separatorHash;
    private static final String keySeparator;
    private static final int sectionHash;
    private static final String keyHidden;
    private static final int totalHash;
    private static final String keyTotal;
    private static final String keyEnabled;
    private static Entity2[] hooks;
    private static final String[] strings;
    static {
        // Decodes the string table: length-prefixed chunks, each XORed with a seed and a rotating mask.
        String[] decoded = new String[18];
        // Each pass reads chunk characters starting at pos. It then jumps past them, reads the
        // next length character, and the pos++ at the top of the loop steps over that character.
        int decodeLen = 0;
        String dataStr = "";
        int dataLen = dataStr.length();
        setHooks(null);
        char chunk = 20;
        int pos = -1;
        int seed = 5;
        boolean lastBlock = false;

        while (true) {
            pos++;
            char[] chars = dataStr.substring(pos, pos + chunk).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 1;
                        break;
                    case 2:
                        mask = 107;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 59;
                        break;
                    case 5:
                        mask = 71;
                        break;
                    default:
                        mask = 98;
                        break;
                }
                // Each character is XORed with the current seed combined with one of seven masks,
                // chosen by the character's index modulo 7.
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
            }
            decoded[decodeLen++] = new String(chars).intern();
            if ((pos += chunk) < dataLen) {
                chunk = dataStr.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // When the first buffer is used up, decoding moves to a second buffer with its own
            // first chunk length and seed. It stops after that buffer.
            dataStr = "";
            dataLen = dataStr.length();
            chunk = '\t';
            pos = -1;
            seed = 120;
            lastBlock = true;
        }

        strings = decoded;
        keyRoot = strings[9];
        keyTotal = strings[6];
        keySeparator = strings[11];
        keyHidden = strings[17];
        keyEnabled = strings[0];
        keyOther = strings[7];
        logger = LogManager.getLogger();
        // These hashes are cached once so that begin can pre-filter names cheaply.
        rootHash = strings[0].hashCode();
        otherHash = strings[7].hashCode();
        separatorHash = strings[11].hashCode();
        sectionHash = strings[17].hashCode();
        totalHash = strings[6].hashCode();
    }

    /**
     * Replaces the shared hooks array for all instances. The static initialiser clears it first.
     */
    public static void setHooks(Entity2[] hooks) {
        Profiler.hooks = hooks;
    }

    public static Entity2[] getHooks() {
        return hooks;
    }

}
