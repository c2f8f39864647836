package net;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the host game engine's map zipping helper (not rebuilt here).
public class MapBuilder {
    public static Map zip(List keys, List values) {
        final Map map = new LinkedHashMap();
        for (int i = 0; i < keys.size(); ++i) {
            map.put(keys.get(i), values.get(i));
        }
        return map;
    }
}
