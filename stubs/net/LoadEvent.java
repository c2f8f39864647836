// Stand-in for the host game engine's resource-pack load event: which pack, and how loading went.
package net;

public class LoadEvent {
    private final String key;
    private final LoadStatus status;

    public LoadEvent(final String key, final LoadStatus status) {
        this.key = key;
        this.status = status;
    }
}
