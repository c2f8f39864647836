// Stand-in for the host game engine's score objective criteria interface and its registry (not rebuilt here).
package net;

import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;

public interface DataType {
    Map<String, DataType> REGISTRY = Maps.newHashMap();
    DataType TRIGGER = null;
    DataType HEALTH = null;
    DataType DEATH_COUNT = null;
    DataType totalKills = null;
    DataType playerKills = null;
    DataType[] killedByTeam = null;
    DataType[] teamKill = null;

    String getName();

    int evaluate(List list);

    boolean isOptional();

    Category3 getCategory();
}
