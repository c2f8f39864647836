// Stand-in for the host game engine's persistent stat value (not rebuilt here).
package net;

public class PersistentValue {

    public void setJson(JsonElement value) {
    }
}
