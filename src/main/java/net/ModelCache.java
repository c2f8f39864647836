package net;

public abstract class ModelCache {

	protected IntHashMap cache = new IntHashMap();
	private static String lastKey;
	protected Context3 world;
	protected int chunkRadius;
	protected int chunkHeight;
	protected int chunkSize;

	public void reset(Context3 world, Entity2 entity) {
		this.world = world;
		cache.clear();
		this.chunkRadius = MathHelper.floor(entity.width + 1.0F);
		this.chunkHeight = MathHelper.floor(entity.height + 1.0F);
		this.chunkSize = MathHelper.floor(entity.width + 1.0F);
		if( Entity2.getKey() == null) {
			setLastKey("");
		}
	}

	public void finish() {
	}

	public abstract Position getPosition(Entity2 p0);

	public abstract Position getPosition(Entity2 p0, double p1, double p2, double p3);

	protected Position getPosition(int x, int y, int z) {
		int hash = Position.pack(x, y, z);
		Position position = (Position) this.cache.get(hash);
		if (position == null) {
			position = new Position(x, y, z);
			this.cache.put(hash, position);
		}
		return position;
	}

	public abstract int getBestIndex(Position[] p0, Entity2 p1, Position p2, Position p3, float p4);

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
