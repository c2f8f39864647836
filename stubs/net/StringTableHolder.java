// Stand-in for the host game engine's metadata section reader interface (not rebuilt here): it reads a section from JSON.
package net;

import com.google.gson.JsonDeserializer;

public interface StringTableHolder extends JsonDeserializer {
}
