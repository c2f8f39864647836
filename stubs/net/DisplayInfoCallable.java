// Stand-in for the host game engine's crash report display info section (not rebuilt here).
package net;

public class DisplayInfoCallable {

    private CrashReport crashReport;

    public DisplayInfoCallable(CrashReport crashReport) {
        this.crashReport = crashReport;
    }
}
