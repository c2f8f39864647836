package net;

// Stand-in for the host game engine's block step/place sound (not rebuilt here).
public class BlockSound {
    private final String name;
    private final float volume;
    private final float pitch;

    public BlockSound(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String getSoundName() {
        return this.name;
    }

    public String getPlaceSound() {
        return this.name;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch;
    }
}
