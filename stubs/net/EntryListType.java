// Stand-in for the host game engine's JSON type of a saved list of profile entries (not rebuilt here): a list whose
// elements are profile entries.
package net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class EntryListType implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] { BaseProfile.class };
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
