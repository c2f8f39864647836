package net;

import java.util.Map;

// Stand-in for the host game engine's map-configured chunk populator (not rebuilt here).
public class BlockType2 {
    private final Map settings;

    public BlockType2(Map settings) {
        this.settings = settings;
    }
}
