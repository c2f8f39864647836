package net;

public class Slime extends EntityCreature implements PredicateConstants
{
	public float squishTarget;
	public float squishCurrent;
	public float squishPrevious;
	private boolean wasOnGround;
	private static final String[] lookupStrings;

	// Builds the obfuscated string table.
	static
	{
		String[] strings = new String[11];
		int index = 0;
		String encoded = "";
		int encodedLength = ""
				.length();
		char chunkLength = '\u0005';
		int position = -1;
		outer: while (true)
		{
			int key = 127;
			position++;
			String chunk = encoded.substring(position, position + chunkLength);
			int stage = -1;
			while (true)
			{
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int j = 0;
				while (true)
				{
					if (charCount <= j)
					{
						String decoded = new String(chars).intern();
						switch (stage)
						{
							case 0:
								strings[index++] = decoded;
								if ((position += chunkLength) < encodedLength)
								{
									chunkLength = encoded.charAt(position);
									break;
								}
								lookupStrings = strings;
								break outer;
							default:
								strings[index++] = decoded;
								if ((position += chunkLength) < encodedLength)
								{
									chunkLength = encoded.charAt(position);
									continue outer;
								}
								encoded = "";
								encodedLength = "".length();
								chunkLength = '\u000b';
								position = -1;
								break;
						}
						key = 125;
						position++;
						chunk = encoded.substring(position, position + chunkLength);
						stage = 0;
						break;
					}
					int mask;
					switch (j % 7)
					{
						case 0:
							mask = 58;
							break;
						case 1:
							mask = 40;
							break;
						case 2:
							mask = 52;
							break;
						case 3:
							mask = 40;
							break;
						case 4:
							mask = 27;
							break;
						case 5:
							mask = 5;
							break;
						default:
							mask = 114;
							break;
					}
					chars[j] = (char) (chars[j] ^ (key ^ mask));
					j++;
				}
			}
		}
	}

	public Slime(World world)
	{
		super(world);
		this.moveController = new MotionController(this);
		this.goalSelector.addTask(1, new IdleGoal(this));
		this.goalSelector.addTask(2, new FloatGoal(this));
		this.goalSelector.addTask(3, new IdleWanderGoal(this));
		this.goalSelector.addTask(5, new SetPowerGoal(this));
		this.targetSelector.addTask(1, new Context(this));
		this.targetSelector.addTask(3, new RangeHolder(this, MobEntity2.class));
	}

	@Override
	protected void entityInit()
	{
		super.entityInit();
		this.dataWatcher.set(16, (byte) 1);
	}

	protected void setSize(int size)
	{
		this.dataWatcher.update(16, (byte) size);
		this.setEntitySize(0.51000005F * size, 0.51000005F * size);
		this.setPosition(this.posX, this.posY, this.posZ);
		this.getEntityAttribute(Attributes.maxHealth).setTotalWeight((double) (size * size));
		this.getEntityAttribute(Attributes.movementSpeed).setTotalWeight(0.2F + 0.1F * size);
		this.setAIMoveSpeed(this.getMoveSpeed());
		this.baseMoveSpeed = size;
	}

	public int getSize()
	{
		return this.dataWatcher.getByte(16);
	}

	@Override
	public void writeEntityToNBT(CompoundTag compound)
	{
		super.writeEntityToNBT(compound);
		String[] strings = lookupStrings;
		compound.putInt(strings[4], this.getSize() - 1);
		compound.putBoolean(strings[9], this.wasOnGround);
	}

	@Override
	public void readEntityFromNBT(CompoundTag compound)
	{
		int[] cs = SpawnCheckHook.getTable();
		super.readEntityFromNBT(compound);
		int size = compound.getInt(lookupStrings[6]);
		if (cs != null)
		{
			return;
		}
		if (size < 0)
		{
			size = 0;
		}
		this.setSize(size + 1);
		this.wasOnGround = compound.getBoolean(lookupStrings[2]);
	}

	protected ParticleType getParticleType()
	{
		return ParticleType.SLIME;
	}

	protected String getJumpSoundName()
	{
		return new StringBuilder(lookupStrings[1]).append(this.getSize() > 1 ? lookupStrings[8] : lookupStrings[0]).toString();
	}

	@Override
	public void onLivingUpdate()
	{
		int[] cs = SpawnCheckHook.getTable();
		boolean isRemote = this.world.isRemote;
		if (cs != null)
		{
			if (isRemote)
			{
				this.wasOnGround = this.onGround;
			}
			this.decaySquish();
			return;
		}
		if (!isRemote && this.world.getDifficulty() == Difficulty.PEACEFUL && this.getSize() > 0)
		{
			this.isDead = true;
		}
		this.squishCurrent += (this.squishTarget - this.squishCurrent) * 0.5F;
		this.squishPrevious = this.squishCurrent;
		super.onLivingUpdate();
		if (this.onGround && !this.wasOnGround)
		{
			int i = this.getSize();
			for (int j = 0; j < i * 8; ++j)
			{
				float angle = this.random.nextFloat() * 3.1415927F * 2.0F;
				float spread = this.random.nextFloat() * 0.5f + 0.5f;
				float offsetX = MathHelper.sin(angle) * (float) i * 0.5f * spread;
				float offsetZ = MathHelper.cos(angle) * (float) i * 0.5f * spread;
				this.world.addParticle(this.getParticleType(), this.posX + (double) offsetX, this.getBoundingBox().minY, this.posZ + (double) offsetZ, 0.0, 0.0, 0.0);
			}
			if (this.isLarge())
			{
				this.playSound(this.getJumpSoundName(), this.getSoundVolume(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) / 0.8F);
			}
			this.squishTarget = -0.5F;
		}
		else if (!this.onGround && this.wasOnGround)
		{
			this.squishTarget = 1.0F;
		}
		this.wasOnGround = this.onGround;
		this.decaySquish();
	}

	protected void decaySquish()
	{
		this.squishTarget *= 0.6F;
	}

	protected int getSpawnCount()
	{
		return this.random.nextInt(20) + 10;
	}

	protected Slime createChild()
	{
		return new Slime(this.world);
	}

	@Override
	public void handleStatusUpdate(int i)
	{
		int[] cs = SpawnCheckHook.getTable();
		if (cs != null)
		{
			return;
		}
		if (i == 16)
		{
			int j = this.getSize();
			this.setEntitySize(0.51000005F * (float) j, 0.51000005F * (float) j);
			this.prevRenderYaw = this.renderYaw;
			this.prevRenderPitch = this.renderYaw;
			if (this.isInWater() && this.random.nextInt(20) == 0)
			{
				this.tickMovement();
			}
		}
		this.superHandleStatusUpdate(i);
	}

	@Override
	public void onDeath()
	{
		int[] cs = SpawnCheckHook.getTable();
		int i = this.getSize();
		if (cs == null && !this.world.isRemote)
		{
			if (i > 1 && this.getHealth() <= 0.0f)
			{
				int j = 2 + this.random.nextInt(3);
				for (int k = 0; k < j; ++k)
				{
					float offsetX = ((float) (k % 2) - 0.5f) * (float) i / 4.0f;
					float offsetZ = ((float) (k / 2) - 0.5f) * (float) i / 4.0f;
					Slime slimeEntity = this.createChild();
					if (this.hasCustomName())
					{
						slimeEntity.setCustomName(this.getCustomName());
					}
					if (this.isNoDespawn())
					{
						slimeEntity.enablePersistence();
					}
					slimeEntity.setSize(i / 2);
					slimeEntity.setLocationAndAngles(this.posX + (double) offsetX, this.posY + 0.5, this.posZ + (double) offsetZ, this.random.nextFloat() * 360.0f, 0.0f);
					this.world.spawnEntity(slimeEntity);
				}
			}
		}
		this.superOnDeath();
	}

	@Override
	public void onCollideWithEntity(Entity2 entity)
	{
		int[] cs = SpawnCheckHook.getTable();
		super.onCollideWithEntity(entity);
		boolean isAnimal = entity instanceof MobEntity2;
		if (isAnimal && (cs != null || this.isOddSize()))
		{
			this.attackEntity((LivingEntity) entity);
		}
	}

	@Override
	public void onCollideWithPlayer(LivingEntity2 player)
	{
		int[] cs = SpawnCheckHook.getTable();
		if (cs != null || this.isOddSize())
		{
			this.attackEntity(player);
		}
	}

	protected void attackEntity(LivingEntity entity)
	{
		int[] cs = SpawnCheckHook.getTable();
		int i = this.getSize();
		boolean attacked = this.canSee(entity);
		if (cs == null)
		{
			if (!(attacked && this.getDistanceSqTo((Entity2) entity) < 0.6 * (double) i * 0.6 * (double) i))
			{
				return;
			}
			attacked = entity.attackEntityFrom(DamageSource.create(this), this.getAttackStrength());
		}
		if (attacked)
		{
			this.playSound(lookupStrings[10], 1.0F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
			this.applyEnchantments(this, entity);
		}
	}

	@Override
	public float getEyeHeight()
	{
		return 0.625F * this.height;
	}

	protected boolean isOddSize()
	{
		int[] cs = SpawnCheckHook.getTable();
		int i = this.getSize();
		if (cs == null)
		{
			i = i > 1 ? 1 : 0;
		}
		return (i & 1) != 0;
	}

	protected int getAttackStrength()
	{
		return this.getSize();
	}

	@Override
	protected String getHurtSoundName()
	{
		return new StringBuilder(lookupStrings[1]).append(this.getSize() > 1 ? lookupStrings[8] : lookupStrings[0]).toString();
	}

	@Override
	protected String getDeathSoundName()
	{
		return new StringBuilder(lookupStrings[5]).append(this.getSize() > 1 ? lookupStrings[3] : lookupStrings[7]).toString();
	}

	@Override
	protected Item getLootTable()
	{
		return this.getSize() == 1 ? Items.slimeBall : null;
	}

	@Override
	public boolean getCanSpawnHere()
	{
		int[] cs = SpawnCheckHook.getTable();
		BlockPos blockPos = new BlockPos(MathHelper.floor(this.posX), 0, MathHelper.floor(this.posZ));
		BlockState blockState = this.world.getBlockState(blockPos);
		if (cs == null)
		{
			if (this.world.getWorldInfo().getTerrainType() == Category2.BETA && this.random.nextInt(4) != 1)
			{
				return false;
			}
			if (this.world.getDifficulty() == Difficulty.PEACEFUL)
			{
				return false;
			}
		}
		Biome biome = this.world.getBiome(blockPos);
		if (cs != null)
		{
			return biome == Biome.SWAMP ? this.posY != 50.0 : (this.random.nextInt(10) & 1) != 0;
		}
		if (biome == Biome.SWAMP && this.posY > 50.0 && this.posY < 70.0 && this.random.nextFloat() < 0.5f && this.random.nextFloat() < this.world.getRainStrength() && this.world.getLightLevel(new BlockPos(this)) <= this.random.nextInt(8))
		{
			return super.getCanSpawnHere();
		}
		return this.random.nextInt(10) == 0 && this.world.getChunk(blockPos).createRandom(987234911L).nextInt(10) == 0 && this.posY < 40.0 && super.getCanSpawnHere();
	}

	@Override
	protected float getSoundVolume()
	{
		return 0.4F * (float) this.getSize();
	}

	@Override
	public int getExperience()
	{
		return 0;
	}

	protected boolean hasSize()
	{
		int[] cs = SpawnCheckHook.getTable();
		int i = this.getSize();
		if (cs == null)
		{
			i = i > 0 ? 1 : 0;
		}
		return (i & 1) != 0;
	}

	protected boolean isLarge()
	{
		int[] cs = SpawnCheckHook.getTable();
		int i = this.getSize();
		if (cs == null)
		{
			i = i > 2 ? 1 : 0;
		}
		return (i & 1) != 0;
	}

	@Override
	protected void jump()
	{
		this.motionY = 0.41999998688697815;
		this.isAirBorne = true;
	}

	@Override
	public Randomized onInitialSpawn(DifficultyCalculator difficulty, Randomized entityData)
	{
		int[] cs = SpawnCheckHook.getTable();
		int i = this.random.nextInt(3);
		if (cs == null && i < 2 && this.random.nextFloat() < 0.5f * difficulty.getLocalDifficulty())
		{
			++i;
		}
		int j = cs != null ? i << 2 : 1 << i;
		this.setSize(j);
		return super.onInitialSpawn(difficulty, entityData);
	}

	private void superHandleStatusUpdate(int i)
	{
		super.handleStatusUpdate(i);
	}

	private void superOnDeath()
	{
		super.onDeath();
	}
}
