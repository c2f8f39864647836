// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class StatsSaveTask {

    private Telemetry telemetry;

    public StatsSaveTask(Telemetry telemetry) {
        this.telemetry = telemetry;
    }
}
