package net;

public abstract class LivingEntity2 extends LivingEntity {

	public PlayerInventory inventory = new PlayerInventory(this);
	public Container defaultContainer;
	public Container openContainer;
	public float prevCameraYaw;
	public float cameraYaw;
	public BlockPos spawnPos;
	public TuningConfig config = new TuningConfig();
	private ItemStack itemInUse;
	private boolean reducedDebugInfo = false;
	private static final String[] strings;

	@Override
	protected void updateEntityActionState() {
		super.updateEntityActionState();
		updateArmSwingProgress();
		this.rotationYawHead = this.rotationYaw;
		this.headPitch = this.rotationPitch;
	}

	@Override
	public void updateRidden() {
		// Sneaking leaves the ridden entity
		if (!this.Minecraft.isRemote && this.isSneaking()) {
			this.mountEntity((Entity) null);
			this.setSneaking(false);
			return;
		}
		// Position and rotation are saved before super.updateRidden, so the tracked delta covers
		// only this riding step.
		double prevX = this.posX;
		double prevY = this.posY;
		double prevZ = this.posZ;
		float prevYaw = this.rotationYaw;
		float prevPitch = this.rotationPitch;
		super.updateRidden();
		this.prevCameraYaw = this.cameraYaw;
		this.cameraYaw = 0.0F;
		this.updateTracking(this.posX - prevX, this.posY - prevY, this.posZ - prevZ);
		// On a LivingEntity90 mount, this entity's own view is kept and only the body yaw follows
		// the mount.
		if (this.ridingEntity instanceof LivingEntity90) {
			this.rotationPitch = prevPitch;
			this.rotationYaw = prevYaw;
			this.bodyYaw = ((LivingEntity90)this.ridingEntity).bodyYaw;
		}

	}

	@Override
	public void resetForSpawn() {
		// The size is set before super.resetForSpawn runs.
		setSize(0.6F, 1.8F);
		super.resetForSpawn();
		setHealth(getMaxHealth());
		this.deathTime = 0;
	}

	@Override
	public int getMaxAir() {
		// With damage disabled, the maximum air is zero.
		return this.config.disableDamage ? 0 : 80;
	}

	@Override
	protected String getPrimarySound() {
		return strings[2];
	}

	@Override
	protected String getSecondarySound() {
		return strings[6];
	}

	@Override
	public int getCooldownTicks() {
		return 10;
	}

	protected void updateItemUse(ItemStack item, int count) {
		if (item.getUseAction() == Material.DRINK) {
			this.playSound(strings[7], 0.5F, this.Minecraft.rand.nextFloat() * 0.1F + 0.9F);
		}

		if (item.getUseAction() == Material.EAT) {
			for (int i = 0; i < count; ++i) {
				// Particle motion and start point are turned by the entity's pitch and yaw
				Bounds motion = new Bounds(((double)this.random.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
				// Degrees become radians, so a yaw of 90 gives about -1.571. Pitch is applied
				// before yaw, so the tilt follows the facing.
				motion = motion.rotatePitch(-this.rotationPitch * 3.1415927F / 180.0F);
				motion = motion.rotateYaw(-this.rotationYaw * 3.1415927F / 180.0F);
				// offsetY falls between -0.9 and -0.3, so particles start below eye level and 0.6
				// in front of it.
				double offsetY = (double)(-this.random.nextFloat()) * 0.6D - 0.3D;
				Bounds position = new Bounds(((double)this.random.nextFloat() - 0.5D) * 0.3D, offsetY, 0.6D);
				position = position.rotatePitch(-this.rotationPitch * 3.1415927F / 180.0F);
				position = position.rotateYaw(-this.rotationYaw * 3.1415927F / 180.0F);
				position = position.addVector(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ);
				if (item.hasSubtypes()) {
					// Items with subtypes also pass metadata, so the particle matches the variant.
					this.Minecraft.spawnParticle(ParticleType.ITEM_CRACK, position.x, position.y, position.z, motion.x, motion.y + 0.05D, motion.z,
							new int[]{Item.getIdFromItem(item.getItem()), item.getMetadata()});
				} else {
					this.Minecraft.spawnParticle(ParticleType.ITEM_CRACK, position.x, position.y, position.z, motion.x, motion.y + 0.05D, motion.z,
							new int[]{Item.getIdFromItem(item.getItem())});
				}
			}

			// Volume is either 0.5 or 1.0, and pitch ranges from 0.8 to 1.2.
			this.playSound(strings[10], 0.5F + 0.5F * (float)this.random.nextInt(2), (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
		}

	}

	protected void selectHeldItem() {
		if (this.itemInUse != null) {
			this.updateItemUse(this.itemInUse, 16);
			int previousSize = this.itemInUse.stackSize;
			ItemStack result = this.itemInUse.onUseFinished(this.Minecraft, this);
			// The slot is rewritten only when onUseFinished returned another stack or changed its
			// count. A stack left at zero empties the slot instead of staying as an empty stack.
			if ((result != this.itemInUse) || ((result != null) && (result.stackSize != previousSize))) {
				this.inventory.mainInventory[this.inventory.currentItem] = result;
				if (result.stackSize == 0) {
					this.inventory.mainInventory[this.inventory.currentItem] = null;
				}
			}

			// Use ends even when the stack is unchanged.
			this.clearItemInUse();
		}

	}

	@Override
	public void handleStatusUpdate(byte event) {
		// 9 finishes the item in use, 23 and 22 clear and set the flag
		if (event == 9) {
			this.selectHeldItem();
		} else if (event == 23) {
			this.reducedDebugInfo = false;
		} else if (event == 22) {
			this.reducedDebugInfo = true;
		} else {
			super.handleStatusUpdate(event);
		}

	}

	@Override
	protected boolean isMovementBlocked() {
		return (this.getHealth() <= 0.0F) || (this.isSleeping());
	}

	protected void savePreviousItem() {
		this.openContainer = this.defaultContainer;
	}

	@Override
	public void playSound(String sound, float volume, float pitch) {
		this.Minecraft.playSoundAtEntity(this, sound, volume, pitch);
	}
}
