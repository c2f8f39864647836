/*
 * Measures elapsed time in milliseconds from a start point set by reset or setStartOffset.
 * hasElapsed and waitFor compare that elapsed time with a limit, and their results depend on
 * whether the static flags array is null.
 */
package net;

public class MillisTimer {
    private long startTime = 0;
    private static int[] flags;
    static {
        if(getFlags() != null ){
            setFlags(new int[4]);
        }
    }
    public long currentMillis() {
        // nanoTime is monotonic, so elapsed values are not affected by changes to the system
        // clock.
        return System.nanoTime() / 1000000;
    }

    public long elapsedMillis()
    {
        return currentMillis() - startTime;
    }

    public boolean hasElapsed(long ms) {
        int[] flags = getFlags();
        final long elapsed = currentMillis() - startTime;
        int val = (elapsed < ms ? -1 : (elapsed == ms ? 0 : 1));
        if (flags != null) {
            // With flags set, val & 1 is 1 for -1 and for 1 but 0 for 0, so this returns true
            // whenever elapsed differs from ms.
            return (val & 1) != 0;
        }
        return val >= 0;
    }

    public boolean waitFor(long millis, boolean reset) {
        int[] flags = getFlags();
        int val;
        if (flags == null) {
            final long elapsed = currentMillis() - startTime;
            val = (elapsed < millis ? -1 : (elapsed == millis ? 0 : 1));
            if (reset) {
                final long diff = currentMillis() - startTime;
                if (diff >= millis) {
                    reset();
                }
            }
        } else {
            // With flags set, the result is just the reset argument, and the start time is left
            // unchanged.
            val = reset ? 1 : 0;
        }
        if (flags != null) {
            return (val & 1) != 0;
        }
        return val >= 0;
    }

    public long remainingMillis(long intervalMillis) {
        return (startTime + intervalMillis) - currentMillis();
    }

    public void reset() {
        startTime = currentMillis();
    }

    public void setStartOffset(long millis) {
        startTime = (currentMillis() - millis);
    }

    public static void setFlags(int[] flags) {
        MillisTimer.flags = flags;
    }

    public static int[] getFlags() {
        return flags;
    }
}
