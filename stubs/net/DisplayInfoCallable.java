// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class DisplayInfoCallable {

    private CrashReport crashReport;

    public DisplayInfoCallable(CrashReport crashReport) {
        this.crashReport = crashReport;
    }
}
