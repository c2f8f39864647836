package net;

public class StatusSnapshot {
    public volatile String version;
    public volatile long   timestamp;
    public volatile String label;

    public StatusSnapshot() {
        this.version   = "0";
        this.timestamp = 0L;
        this.label     = "";
    }
}
