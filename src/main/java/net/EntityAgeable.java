/*
 * Tracks the growth of a creature that can be a baby, using a signed age counter that the server
 * moves one step toward zero each tick. Negative values mean baby. Hitting zero from below fires
 * onAgeChanged. setAge is the only writer of the age field. It also copies the clamped sign into
 * synced slot 12 and rescales the hitbox, so clients only learn baby or not. The hitbox is the
 * unscaled base size from setSize multiplied by 0.5 for babies. Using a matching spawn egg on the
 * creature spawns a baby made by createChild.
 */
package net;

public abstract class EntityAgeable extends EntityCreature {

	/**
	 * Full counter on the server; the client reads only its sign through getAge.
	 */
	protected int age;
	/**
	 * Sum of the changes made by forced ageUp calls, reapplied as the age whenever the age lands
	 * on zero there.
	 */
	protected int forcedAge;
	/**
	 * Countdown for client particles, set to 40 by a forced ageUp when idle.
	 */
	protected int loveTicks;
	/**
	 * -1 marks the base size as unset; setSize relies on this on its first call.
	 */
	private float baseWidth = -1.0f;
	private float baseHeight;
	private static final String[] SAVE_KEYS;

	public EntityAgeable(final World world) {
		super( world);
	}

	@Override
	public boolean interact(final LivingEntity2 LivingEntity2) {
		ItemStack k = LivingEntity2.inventory.getCurrentItem();
		if ( k != null) {
			if ( k.getItem() != Items.SPAWN_EGG) {
				return false;
			}
			if ( this.world.isRemote) {
				return true;
			}
			int s = k.getMetadata();
			final Class<?> clazz = EntityList.getClassById( s);
			EntityAgeable entityAgeable = null;
			if ( clazz != null) {
				// Only an egg whose metadata maps to this exact class produces a child.
				entityAgeable = ( clazz == this.getClass()) ? this.createChild( this) : null;
			} else {
				return true;
			}
			final EntityAgeable entityAgeable2 = entityAgeable;
			if ( entityAgeable2 == null) {
				return true;
			}
			// -24000 makes the child a baby, and tick raises it by one per server tick until it
			// reaches zero.
			entityAgeable2.setAge(-24000);
			entityAgeable2.setLocationAndAngles( this.posX, this.posY, this.posZ, 0.0f, 0.0f);
			this.world.spawnEntity( entityAgeable2);
			if ( k.hasDisplayName()) {
				entityAgeable2.setCustomNameTag( k.getDisplayName());
			}
			final boolean b2 = LivingEntity2.abilities.creativeMode;
			if ( b2) {
				return true;
			}
			// Non-creative players use up one egg, and the slot is emptied when the stack runs
			// out.
			--k.stackSize;
			if ( k.stackSize <= 0) {
				LivingEntity2.inventory.setInventorySlotContents( LivingEntity2.inventory.currentItem, null);
			}
			return true;
		}
		return false;
	}

	public abstract EntityAgeable createChild(final EntityAgeable p0);

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.dataWatcher.set( 12, Byte.valueOf( (byte) 0));
	}

	public int getAge() {
		// The synced byte is clamped to -1..1, so clients see only the sign.
		return this.world.isRemote ? this.dataWatcher.getByte( 12) : this.age;
	}

	/**
	 * v is in seconds, 20 ticks each. Example: age -100 with v=3 gives -40 and diff 60. Age -30
	 * with v=3 would give 30, which is clamped to 0 and fires onAgeChanged, so diff is 30.
	 */
	public void ageUp(final int v, final boolean b) {
		int n = this.getAge();
		final int previous = n;
		n += v * 20;
		if ( n > 0) {
			n = 0;
			if ( previous < 0) {
				this.onAgeChanged();
			}
		}
		final int diff = n - previous;
		this.setAge( n);
		if ( b) {
			this.forcedAge += diff;
			if ( this.loveTicks == 0) {
				this.loveTicks = 40;
			}
		}
		// Landing on zero restores the accumulated forcedAge as the new age.
		if ( this.getAge() == 0) {
			this.setAge( this.forcedAge);
		}
	}

	public void ageUpNatural(final int n) {
		this.ageUp( n, false);
	}

	public void setAge(final int age) {
		// The narrowed value sits in slot 12, while the field keeps the full count.
		this.dataWatcher.update( 12, (byte) MathHelper.clamp( age, -1, 1));
		this.age = age;
		this.setBaby( this.isBaby());
	}

	@Override
	public void addAdditionalSaveData(final CompoundTag nbttagcompound) {
		super.addAdditionalSaveData( nbttagcompound);
		nbttagcompound.putInt( EntityAgeable.SAVE_KEYS[0], this.getAge());
		nbttagcompound.putInt( EntityAgeable.SAVE_KEYS[1], this.forcedAge);
	}

	@Override
	public void readAdditionalSaveData(final CompoundTag nbttagcompound) {
		super.readAdditionalSaveData( nbttagcompound);
		// Restored through setAge so the synced slot and the size follow the loaded value.
		this.setAge( nbttagcompound.getInt( EntityAgeable.SAVE_KEYS[3]));
		this.forcedAge = nbttagcompound.getInt( EntityAgeable.SAVE_KEYS[2]);
	}

	@Override
	public void tick() {
		super.tick();
		if ( this.world.isRemote) {
			if ( this.loveTicks > 0) {
				// One particle every fourth tick, so 40 love ticks make 10 particles.
				if ( this.loveTicks % 4 == 0) {
					this.world.spawnParticle( ParticleType.VILLAGER_HAPPY, this.posX + this.random.nextFloat() * this.width * 2.0f - this.width, this.posY + 0.5 + this.random.nextFloat() * this.height, this.posZ + this.random.nextFloat() * this.width * 2.0f - this.width, 0.0, 0.0, 0.0, new int[0]);
				}
				--this.loveTicks;
			}
			// Clients recompute size each tick from the synced sign.
			this.setBaby( this.isBaby());
		} else {
			int age = this.getAge();
			if ( age < 0) {
				++age;
				this.setAge( age);
				if ( age == 0) {
					this.onAgeChanged();
				}
			} else if ( age > 0) {
				--age;
				this.setAge( age);
			}
		}
	}

	protected void onAgeChanged() {
	}

	@Override
	public boolean isBaby() {
		return ( this.getAge() < 0) ? true : false;
	}

	public void setBaby(final boolean b) {
		this.scaleSize( b ? 0.5f : 1.0f);
	}

	/** Stores the unscaled size; the size is applied directly only on the first call. */
	@Override
	protected final void setSize(final float width, final float height) {
		// Later calls only replace the base size, which takes effect at the next scaleSize.
		final boolean flag = this.baseWidth > 0.0f;
		this.baseWidth = width;
		this.baseHeight = height;
		if ( !flag) {
			this.scaleSize( 1.0f);
		}
	}

	protected final void scaleSize(final float amount) {
		super.setSize( this.baseWidth * amount, this.baseHeight * amount);
	}

	// decodes the save keys
	static {
		// Each chunk's chars are XORed with key combined with a mask picked by index modulo 7, and
		// the next chunk length is read from the data char after each chunk.
		final String[] keys = new String[4];
		int count = 0;
		String data = "";
		int dataLength = data.length();
		int chunkLength = 3;
		int pos = -1;
		outer:
		while ( true) {
			int key = 61;
			pos++;
			String chunk = data.substring( pos, pos + chunkLength);
			int mode = -1;
			while ( true) {
				final char[] chars = chunk.toCharArray();
				for ( int j = 0; j < chars.length; j++) {
					int mask;
					switch ( j % 7) {
						case 0: {
							mask = 125;
							break;
						}
						case 1: {
							mask = 86;
							break;
						}
						case 2: {
							mask = 123;
							break;
						}
						case 3: {
							mask = 33;
							break;
						}
						case 4: {
							mask = 93;
							break;
						}
						case 5: {
							mask = 33;
							break;
						}
						default: {
							mask = 102;
							break;
						}
					}
					chars[j] = (char) ( chars[j] ^ ( key ^ mask));
				}
				final String decoded = new String( chars).intern();
				switch ( mode) {
					case 0: {
						keys[count++] = decoded;
						if ( ( pos += chunkLength) < dataLength) {
							chunkLength = data.charAt( pos);
							break;
						}
						break outer;
					}
					default: {
						keys[count++] = decoded;
						if ( ( pos += chunkLength) < dataLength) {
							chunkLength = data.charAt( pos);
							continue outer;
						}
						data = "";
						dataLength = data.length();
						chunkLength = 9;
						pos = -1;
						break;
					}
				}
				key = 77;
				pos++;
				chunk = data.substring( pos, pos + chunkLength);
				mode = 0;
			}
		}
		SAVE_KEYS = keys;
	}
}
