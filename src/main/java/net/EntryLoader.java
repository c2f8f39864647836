/*
 * Cache loader that builds a new Chunk for each requested position from the stored world and
 * preload flag.
 */
package net;

import com.google.common.cache.CacheLoader;

class EntryLoader extends CacheLoader<BlockPos, Chunk> {

	private final World source;
	private final boolean preload;
	
	public EntryLoader(World source, boolean preload) {
		this.source = source;
		this.preload = preload;
	}
	
	@Override
	public Chunk load(BlockPos pos) throws Exception {
		Chunk chunk = new Chunk(source, pos, preload);
		
		return chunk;
	}
}
