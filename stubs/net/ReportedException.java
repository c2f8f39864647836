// Stand-in for the host game engine's crash report exception (not rebuilt here).
package net;

public class ReportedException extends RuntimeException {

    private CrashReport crashReport;

    public ReportedException(CrashReport crashReport) {
        this.crashReport = crashReport;
    }
}
