// Stand-in for the host game engine's plain baked model: the lists and values it was built with.
package net;

import java.util.List;

public class SimpleWorldAccess implements WorldAccess {
    private final List generalQuads;
    private final List faceQuads;
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final Sprite texture;
    private final DisplayTransforms transforms;

    public SimpleWorldAccess(final List generalQuads, final List faceQuads, final boolean ambientOcclusion, final boolean gui3d,
                             final Sprite texture, final DisplayTransforms transforms) {
        this.generalQuads = generalQuads;
        this.faceQuads = faceQuads;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.texture = texture;
        this.transforms = transforms;
    }

    @Override
    public List findEntities(final Direction2 face) {
        return (List) this.faceQuads.get(face.ordinal());
    }

    @Override
    public List getLoadedEntities() {
        return this.generalQuads;
    }

    @Override
    public boolean isEmpty() {
        return this.ambientOcclusion;
    }

    @Override
    public boolean isLoaded() {
        return this.gui3d;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public Sprite getBorder() {
        return this.texture;
    }

    @Override
    public DisplayTransforms getSpawnPoint() {
        return this.transforms;
    }
}
