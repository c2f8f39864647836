/*
 * Holds the shared state for path-point generators. It caches PathPoint objects by their packed
 * coordinates, so repeated lookups of the same cell return one instance. init must run before each
 * search, because it binds the world, empties the cache and sizes the search from the entity.
 * Subclasses supply the start point, point lookup and neighbour search.
 */
package net;

public abstract class ModelCache {

	protected IntHashMap cache = new IntHashMap();
	private static String lastKey;
	protected WorldAccess2 world;
	protected int chunkRadius;
	protected int chunkHeight;
	protected int chunkSize;

	public void init(WorldAccess2 world, Entity2 entity) {
		this.world = world;
		cache.clear();
		// Sizes are the entity's dimensions plus one, rounded down. For example, a width of 0.6
		// gives floor(1.6) = 1, and a height of 1.8 gives 2.
		this.chunkRadius = MathHelper.floor(entity.width + 1.0F);
		this.chunkHeight = MathHelper.floor(entity.height + 1.0F);
		this.chunkSize = MathHelper.floor(entity.width + 1.0F);
		if( Entity2.getKey() == null) {
			setLastKey("");
		}
	}

	public void cleanup() {
	}

	public abstract PathPoint getStart(Entity2 p0);

	public abstract PathPoint getPointAt(Entity2 p0, double p1, double p2, double p3);

	protected PathPoint getPosition(int x, int y, int z) {
		// The cache key is the packed coordinate. A PathPoint is created only on a miss and then
		// reused until the next init clears the map.
		int hash = PathPoint.pack(x, y, z);
		PathPoint position = (PathPoint) this.cache.get(hash);
		if (position == null) {
			position = new PathPoint(x, y, z);
			this.cache.put(hash, position);
		}
		return position;
	}

	public abstract int findPathOptions(PathPoint[] p0, Entity2 p1, PathPoint p2, PathPoint p3, float p4);

	public static String getLastKey() {
		return lastKey;
	}

	public static void setLastKey(String b) {
		lastKey = b;
	}

	static {
		if( getLastKey() == null) {
			setLastKey("");
		}
	}
}
