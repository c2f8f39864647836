// Stand-in for the host game engine's kinds of background music (not rebuilt here): the sound each plays and the
// least and most ticks between two plays.
package net;

public enum ScreenId {
    CREDITS(new ResourceKey2("music.credits"), Integer.MAX_VALUE, Integer.MAX_VALUE);

    private final ResourceKey2 key;
    private final int minDelay;
    private final int maxDelay;

    ScreenId(ResourceKey2 key, int minDelay, int maxDelay) {
        this.key = key;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
    }

    public ResourceKey2 getKey() {
        return this.key;
    }

    public int getMinDelay() {
        return this.minDelay;
    }

    public int getMaxDelay() {
        return this.maxDelay;
    }
}
