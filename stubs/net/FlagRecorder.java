// Stand-in for the host's guard recorder (not rebuilt here): it keeps no state, so the callers stay on their real path.
package net;

public class FlagRecorder {
    public static void record(String[] flags) {
    }
}
