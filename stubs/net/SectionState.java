// Stand-in for the host platform's flag that the profiler sets while it is inside a measured section (not rebuilt here).
package net;

public class SectionState {
    public static boolean active;
}
