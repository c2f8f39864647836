// Stand-in for the paulscode sound library's output device (not bundled here): it keeps the named sources it was given.
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sources = new HashMap<String, Source>();

    public HashMap<String, Source> getSources() {
        return this.sources;
    }
}
