package net;

import java.util.List;

public abstract class PathNavigator
{
	protected EntityCreature entity;
	protected World world;

	/** The path being followed. */
	protected SourceList path;

	/** The speed at which the entity should move */
	protected double speed;
	private final PlayerDirectory speedAttribute;

	/** Number of navigation updates so far */
	private int tick;

	/** The time when the last position check was done (to detect stuck ents) */
	private int lastTick;

	/**
	 * Coordinates of the entity's position last time a check was done (part of
	 * monitoring getting 'stuck')
	 */
	private Bounds lastPosition = new Bounds(0.0D, 0.0D, 0.0D);

	/**
	 * Multiplier on the squared width within which path points count as reached.
	 */
	private float speedFactor = 1.0F;
	private final PathFinder3 pathFinder;
	private static final String[] sectionNames;
	private static String keyString;

	public PathNavigator(EntityCreature entityIn, World worldIn)
	{
		this.entity = entityIn;
		this.world = worldIn;
		this.speedAttribute = entityIn.getEntityAttribute(Attributes.movementSpeed);
		this.pathFinder = this.createPathFinder();
	}

	/**
	 * Returns the path creator class for this navigator.
	 */
	protected abstract PathFinder3 createPathFinder();

	/**
	 * Sets the speed
	 */
	public void setSpeed(double speedIn)
	{
		this.speed = speedIn;
	}

	public float getMoveSpeed()
	{
		return (float)this.speedAttribute.getRate();
	}

	/**
	 * Returns the path to the given coordinates
	 */
	public final SourceList findPathTo(double x, double y, double z)
	{
		return this.computePath(new BlockPos(MathUtils.floor(x), (int)y, MathUtils.floor(z)));
	}

	/**
	 * Returns the path to the given position
	 */
	public SourceList computePath(BlockPos pos)
	{
		String key = getKey();

		if (key != null || this.canUpdatePath())
		{
			float moveSpeed = this.getMoveSpeed();
			this.world.profiler.begin(sectionNames[0]);
			BlockPos origin = new BlockPos(this.entity);
			int range = (int)(moveSpeed + 8.0F);
			ChunkCache cache = new ChunkCache(this.world, origin.add(-range, -range, -range), origin.add(range, range, range), 0);
			SourceList result = this.pathFinder.findPath(cache, this.entity, pos, moveSpeed);
			this.world.profiler.end();
			return result;
		}
		else
		{
			return null;
		}
	}

	public boolean moveTo(double x, double y, double z, double speedIn)
	{
		return this.setPath(this.findPathTo(MathUtils.floor(x), (int)y, MathUtils.floor(z)), speedIn);
	}

	public void setSpeedFactor(float factor)
	{
		this.speedFactor = factor;
	}

	/**
	 * Returns the path to the given entity
	 */
	public SourceList findPathToEntity(Entity2 entityIn)
	{
		String key = getKey();

		if (key != null || this.canUpdatePath())
		{
			float moveSpeed = this.getMoveSpeed();
			this.world.profiler.begin(sectionNames[1]);
			BlockPos origin = (new BlockPos(this.entity)).up();
			int range = (int)(moveSpeed + 16.0F);
			ChunkCache cache = new ChunkCache(this.world, origin.add(-range, -range, -range), origin.add(range, range, range), 0);
			SourceList result = this.pathFinder.findPath(cache, this.entity, entityIn, moveSpeed);
			this.world.profiler.end();
			return result;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Try to find and set a path to the entity. Returns true if
	 * successful.
	 */
	public boolean moveToEntity(Entity2 entityIn, double speedIn)
	{
		SourceList found = this.findPathToEntity(entityIn);

		try
		{
			return found != null ? this.setPath(found, speedIn) : false;
		}
		catch (WrappedReportException exception)
		{
			throw passThrough(exception);
		}
	}

	/**
	 * Sets the active path unless it is the same as the old one, then sets
	 * the speed and stores the start position. Returns false for a null or
	 * empty path.
	 */
	public boolean setPath(SourceList pathentityIn, double speedIn)
	{
		String key = getKey();

		if (key == null && pathentityIn == null)
		{
			this.path = null;
			return false;
		}

		boolean samePath = pathentityIn.matches(this.path);

		if (key == null)
		{
			if (!samePath)
			{
				this.path = pathentityIn;
			}

			this.onUpdate();

			if (this.path.getCount() == 0)
			{
				return false;
			}
		}
		else if (!samePath)
		{
			return false;
		}

		this.speed = speedIn;
		Bounds position = this.getEntityPosition();
		this.lastTick = this.tick;
		this.lastPosition = position;
		return true;
	}

	/**
	 * gets the actively used path
	 */
	public SourceList getPath()
	{
		return this.path;
	}

	protected void onUpdate()
	{
		;
	}

	/**
	 * Advances along the current path and moves the entity towards its
	 * current point.
	 */
	public void updateNavigation()
	{
		String key = getKey();
		++this.tick;

		if (key == null)
		{
			if (this.isPathDone())
			{
				return;
			}

			if (this.canUpdatePath())
			{
				this.followPath();
			}
			else if (this.path != null && this.path.getIndex() < this.path.getCount())
			{
				Bounds position = this.getEntityPosition();
				Bounds next = this.path.getPosition(this.entity, this.path.getIndex());

				if (position.y > next.y && !this.entity.onGround && MathUtils.floor(position.x) == MathUtils.floor(next.x) && MathUtils.floor(position.z) == MathUtils.floor(next.z))
				{
					this.path.setIndex(this.path.getIndex() + 1);
				}
			}

			if (this.isPathDone())
			{
				return;
			}
		}
		else if (this.isPathDone())
		{
			this.followPath();
		}

		Bounds target = this.path.getCurrentPosition(this.entity);

		if (target != null)
		{
			AxisAlignedBB box = (new AxisAlignedBB(target.x, target.y, target.z, target.x, target.y, target.z)).grow(0.5D, 0.5D, 0.5D);
			@SuppressWarnings("unchecked")
			List<AxisAlignedBB> collisions = this.world.getCollisionBoxes(this.entity, box.expand(0.0D, -1.0D, 0.0D));
			double offsetY = -1.0D;
			box = box.offset(0.0D, 1.0D, 0.0D);

			for (AxisAlignedBB collision : collisions)
			{
				offsetY = collision.calculateYOffset(box, offsetY);
			}

			this.entity.getMoveHelper().setMoveTo(target.x, target.y + offsetY, target.z, this.speed);
		}
	}

	/**
	 * Returns the position of the entity, it is used to reference a heading
	 * point.
	 */
	protected abstract Bounds getEntityPosition();

	/**
	 * Whether a path may be computed and followed now.
	 */
	protected abstract boolean canUpdatePath();

	/**
	 * Skips path points that are reached or that can be passed in a straight
	 * line, then checks whether the entity is stuck.
	 */
	protected void followPath()
	{
		Bounds position = this.getEntityPosition();
		int pathEnd = this.path.getCount();
		String key = getKey();
		int index = this.path.getIndex();

		if (key != null)
		{
			Entity2.setKeys(new String[4]);
		}

		// the first point at another height ends the part that is followed now
		for (; index < this.path.getCount(); ++index)
		{
			if (this.path.getSource(index).y != (int)position.y)
			{
				pathEnd = index;
				break;
			}
		}

		float reachDistance = this.entity.width * this.entity.width * this.speedFactor;

		for (int i = this.path.getIndex(); i < pathEnd; ++i)
		{
			if (position.squareDistanceTo(this.path.getPosition(this.entity, i)) < reachDistance)
			{
				this.path.setIndex(i + 1);
			}
		}

		int sizeX = MathUtils.ceil(this.entity.width);
		int sizeY = (int)this.entity.height + 1;
		int sizeZ = sizeX;

		for (int i = pathEnd - 1; i >= this.path.getIndex(); --i)
		{
			if (this.isClearPath(position, this.path.getPosition(this.entity, i), sizeX, sizeY, sizeZ))
			{
				this.path.setIndex(i);
				break;
			}
		}

		this.updateStuckState(position);
	}

	/**
	 * Clears the path if the entity has hardly moved since the last check
	 */
	protected void updateStuckState(Bounds position)
	{
		String key = getKey();

		if (key == null)
		{
			if (this.tick - this.lastTick <= 100)
			{
				return;
			}

			if (position.squareDistanceTo(this.lastPosition) < 2.25D)
			{
				this.clearPath();
			}
		}
		else if (this.tick - this.lastTick < 0)
		{
			this.clearPath();
		}

		this.lastTick = this.tick;
		this.lastPosition = position;
	}

	/**
	 * Returns true when the entity of the given size can go straight from the
	 * first position to the second.
	 */
	protected abstract boolean isClearPath(Bounds position, Bounds target, int sizeX, int sizeY, int sizeZ);

	/**
	 * Returns true if the entity is in water or lava, false otherwise
	 */
	protected boolean canNavigate()
	{
		String key = getKey();
		boolean inWater = this.entity.isInWater();

		if (key != null)
		{
			return inWater;
		}

		return inWater || this.entity.isInLava();
	}

	/**
	 * Returns true when there is no current path or it is done.
	 */
	public boolean isPathDone()
	{
		String key = getKey();
		return key == null ? this.path == null || this.path.isIndexOdd() : this.path.isIndexOdd();
	}

	/**
	 * Clears the path
	 */
	public void clearPath()
	{
		this.path = null;
	}

	public static void setKey(String key)
	{
		PathNavigator.keyString = key;
	}

	public static String getKey()
	{
		return keyString;
	}

	private static WrappedReportException passThrough(WrappedReportException exception)
	{
		return exception;
	}

	static
	{
		setKey((String)null);
		String[] strings = new String[2];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\b';
		int offset = -1;

		while (true)
		{
			++offset;
			char[] chars = data.substring(offset, offset + chunkLength).toCharArray();

			for (int pos = 0; pos < chars.length; ++pos)
			{
				int mask;

				switch (pos % 7)
				{
					case 0:
						mask = 26;
						break;
					case 1:
						mask = 121;
						break;
					case 2:
						mask = 35;
						break;
					case 3:
						mask = 126;
						break;
					case 4:
						mask = 24;
						break;
					case 5:
						mask = 17;
						break;
					default:
						mask = 30;
						break;
				}

				chars[pos] = (char)(chars[pos] ^ (40 ^ mask));
			}

			String decoded = new String(chars).intern();
			strings[count++] = decoded;

			if ((offset += chunkLength) >= dataLength)
			{
				break;
			}

			chunkLength = data.charAt(offset);
		}

		sectionNames = strings;
	}
}
