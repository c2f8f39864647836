// Stand-in for the host game engine's json resolver (not rebuilt here).
package net;

import com.google.gson.JsonObject;

public class JsonResolver {
    public AnimationMeta parseSection(String string0, JsonObject jsonObject1) {
        return null;
    }
}
