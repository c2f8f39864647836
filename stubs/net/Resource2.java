// Stand-in for the host game engine's loaded-resource interface (not rebuilt here).
package net;

import java.io.InputStream;

public interface Resource2 {
    ResourceKey2 getLocation();

    InputStream getInputStream();

    boolean hasMetadata();

    AnimationMeta getMetadata(String section);

    String getSourceName();
}
