package net;

// Stand-in for the host game engine's properties file reader (not rebuilt here).
public class PropertyReader {
    private final String name;

    public PropertyReader(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
