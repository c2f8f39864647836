// Stand-in for the host game engine's generic type of the profile cache file, a list of cache entries (not rebuilt
// here).
package net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ProfileListType implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {ProfileToken.class};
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
