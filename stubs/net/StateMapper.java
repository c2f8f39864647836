// Stand-in for the host game engine's block state mapper: the model location of each block state (not rebuilt here).
package net;

import java.util.HashMap;
import java.util.Map;

public class StateMapper {
    private final Map modelLocations = new HashMap();

    public Map getModelLocations() {
        return this.modelLocations;
    }
}
