package net;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the host game engine's additional spawn data buffer (not rebuilt here).
public class SpawnData {

    private final Map values = new HashMap();

    public void put(String key, Integer value) {
        this.values.put(key, value);
    }
}
