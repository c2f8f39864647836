// Stand-in for the paulscode sound library's sound system (not bundled here): a device that records what it is told to play.
package paulscode.sound;

public class SoundSystem {
    protected Library soundLibrary;
    private float masterVolume = 1.0F;

    public SoundSystem() {
        this.soundLibrary = new Library();
    }

    public void play(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.soundLibrary.getSources().get(sourcename);
            if (source == null) {
                source = new Source(sourcename);
                this.soundLibrary.getSources().put(sourcename, source);
            }
            source.play();
        }
    }

    public void pause(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.soundLibrary.getSources().get(sourcename);
            if (source != null) {
                source.pause();
            }
        }
    }

    public void stop(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = this.soundLibrary.getSources().get(sourcename);
            if (source != null) {
                source.stop();
            }
        }
    }


    public void setMasterVolume(float value) {
        this.masterVolume = value;
    }


    public void cleanup() {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.soundLibrary.getSources().clear();
        }
    }
}
