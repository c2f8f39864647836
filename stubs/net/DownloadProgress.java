package net;

// Stand-in for the host game engine's progress listener of a download (not rebuilt here): it keeps the last text and level.
public class DownloadProgress extends CloudProgress implements TextSink {
    private String text;
    private int level;

    @Override
    public void warn(String text) {
        this.text = text;
    }

    @Override
    public void info2(String text) {
        this.text = text;
    }

    @Override
    public void error(String text) {
        this.text = text;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void clear() {
        this.text = null;
        this.level = 0;
    }
}
