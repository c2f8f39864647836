// Stand-in for the host game engine's per-sender command result bindings: for each kind of result, the entity name and
// objective that record it (not rebuilt here).
package net;

import java.util.EnumMap;
import java.util.Map;

public class DataHolder {
    private final Map<CommandResultType, String[]> bindings = new EnumMap<CommandResultType, String[]>(CommandResultType.class);

    public static void bind(DataHolder holder, CommandResultType type, String entityName, String objective) {
        if (entityName == null || objective == null) {
            holder.bindings.remove(type);
        } else {
            holder.bindings.put(type, new String[] {entityName, objective});
        }
    }

    public void dispatch(PlayerConnection2 sender, CommandResultType type, int value) {
    }

    public void update(PlayerConnection2 sender, CommandResultType type, int value) {
        this.dispatch(sender, type, value);
    }

    public void readFrom(CompoundTag tag) {
    }

    public void load(CompoundTag tag) {
        this.readFrom(tag);
    }

    public void writeTo(CompoundTag tag) {
    }

    public void save(CompoundTag tag) {
        this.writeTo(tag);
    }
}
