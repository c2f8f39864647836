// Stand-in for the host game engine's table of block models by block state, kept by the project's WorldGenHolder.
package net;

import java.util.HashMap;
import java.util.Map;

public class GenHelper {
    private final WorldGenHolder holder;
    private final Map models = new HashMap();
    private final IdentityRegistry stateMapper = new IdentityRegistry();

    public GenHelper(final WorldGenHolder holder) {
        this.holder = holder;
        this.stateMapper.register(Blocks2.dirt, new PodzolKeyedBuilder(this));
        this.stateMapper.register(Blocks2.quartzBlock, new BlockStyleMapper(this));
    }

    public IdentityRegistry getStateMapper() {
        return this.stateMapper;
    }

    public WorldAccess resolve(final BlockState state) {
        final WorldAccess model = (WorldAccess) this.models.get(state);
        return model == null ? this.holder.getFallback() : model;
    }

    public Sprite getTexture(final BlockState state) {
        return this.resolve(state).getBorder();
    }

    public void refresh() {
        this.models.clear();
    }
}
