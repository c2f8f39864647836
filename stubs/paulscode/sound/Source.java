// Stand-in for the paulscode sound library's sound source (not bundled here): what one named source was told to do.
package paulscode.sound;

public class Source {
    public final String sourcename;
    public boolean preLoad;
    private boolean playing;
    private boolean paused;

    public Source(String sourcename) {
        this.sourcename = sourcename;
    }

    public void play() {
        this.playing = true;
        this.paused = false;
    }

    public void pause() {
        if (this.playing) {
            this.playing = false;
            this.paused = true;
        }
    }

    public void stop() {
        this.playing = false;
        this.paused = false;
    }

    public boolean playing() {
        return this.playing;
    }

    public boolean paused() {
        return this.paused;
    }
}
