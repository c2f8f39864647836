// Stand-in for the host game engine's stats save task (not rebuilt here).
package net;

public class StatsSaveTask {

    private Telemetry telemetry;

    public StatsSaveTask(Telemetry telemetry) {
        this.telemetry = telemetry;
    }
}
