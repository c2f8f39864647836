/*
 * Holds one position of a World and lazily fetches and caches its block state and tile entity.
 * While EntryGroup.key() is non-null, both getters return only what is already cached.
 */
package net;

import com.google.common.base.Predicate;

public class Chunk {
    private final World provider;
    private final BlockPos key;
    /**
     * When true the state is fetched even if the position is not loaded.
     */
    private final boolean eager;
    private BlockState value;
    private AbstractTileEntity cachedResult;
    /**
     * Marks that the tile entity lookup has run, so a null result is not fetched again.
     */
    private boolean computed;

    public BlockPos getKey() {
        return this.key;
    }

    public BlockState getValue() {
        // with a marker present the cached state is returned without loading
        if (EntryGroup.key() != null) {
            return this.value;
        }
        // While the position is unloaded and eager is false, value stays null and the lookup is
        // retried on later calls.
        if (this.value == null && (this.eager || this.provider.isLoaded(this.key))) {
            this.value = this.provider.getBlockState(this.key);
        }
        return this.value;
    }

    public static Predicate wrap(final Predicate predicate) {
        return new PredicateAdapter(predicate);
    }

    public AbstractTileEntity getResult() {
        // with a marker present the cached result is returned without loading
        if (EntryGroup.key() != null) {
            return this.cachedResult;
        }
        if (this.cachedResult == null && !this.computed) {
            this.cachedResult = this.provider.getTileEntity(this.key);
            this.computed = true;
        }
        return this.cachedResult;
    }

    public Chunk(final World provider, final BlockPos key, final boolean eager) {
        super();
        this.provider = provider;
        this.key = key;
        this.eager = eager;
    }
}
