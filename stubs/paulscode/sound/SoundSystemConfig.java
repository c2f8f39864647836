// Stand-in for the paulscode sound library's configuration (not bundled here).
package paulscode.sound;

public class SoundSystemConfig {
    public static final Object THREAD_SYNC = new Object();
    private static SoundSystemLogger logger = new SoundSystemLogger();

    public static void setLogger(SoundSystemLogger l) {
        logger = l;
    }
}
