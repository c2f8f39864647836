// Stand-in for the host game engine's system info collector (not rebuilt here).
package net;

public class SystemInfoCollector {

    private CrashReport crashReport;

    public SystemInfoCollector(CrashReport crashReport) {
        this.crashReport = crashReport;
    }
}
