package net;

public class ClientPlayer extends AbstractPlayer {
	public final ClientHost connection;
	protected final ClientSession session;
	protected double lastX;
	protected double lastY;
	protected double lastZ;
	protected float lastYaw;
	protected float lastPitch;
	protected boolean lastSneaking;
	protected boolean lastSprinting;
	protected int ticksSinceMove;
	protected boolean deathHandled;
	protected String brand;
	public MovementInput movementInput;
	protected Minecraft2 minecraft;
	protected int cooldown;
	public int timer;
	public float rotYaw;
	public float rotPitch;
	public float prevRotYaw;
	public float prevRotPitch;
	protected int jumpTicks;
	protected float jumpPower;
	public float portalProgress;
	public float prevPortalProgress;
	private static final String[] lookupKeys;

	// Decodes the table of GUI lookup keys.
	static {
		final String[] keys = new String[12];
		int index = 0;
		String source = "";
		int sourceLength = "".length();
		char key = '\u0013';
		int pos = -1;
		block1:
		while (true) {
			int mask = 26;
			pos++;
			String segment = source.substring(pos, pos + key);
			int mode = -1;
			while (true) {
				final char[] chars = segment.toCharArray();
				for (int k = 0; k < chars.length; k++) {
					int salt;
					switch (k % 7) {
						case 0:
							salt = 63;
							break;
						case 1:
							salt = 56;
							break;
						case 2:
							salt = 40;
							break;
						case 3:
							salt = 82;
							break;
						case 4:
							salt = 64;
							break;
						case 5:
							salt = 89;
							break;
						default:
							salt = 31;
							break;
					}
					chars[k] = (char) (chars[k] ^ (mask ^ salt));
				}
				final String decoded = new String(chars).intern();
				switch (mode) {
					case 0:
						keys[index++] = decoded;
						if ((pos += key) < sourceLength) {
							key = source.charAt(pos);
							break;
						}
						break block1;
					default:
						keys[index++] = decoded;
						if ((pos += key) < sourceLength) {
							key = source.charAt(pos);
							continue block1;
						}
						source = "";
						sourceLength = "".length();
						key = '\u000f';
						pos = -1;
						break;
				}
				mask = 65;
				pos++;
				segment = source.substring(pos, pos + key);
				mode = 0;
			}
		}
		lookupKeys = keys;
	}

	public ClientPlayer(final Minecraft2 minecraft2, final World world2, final ClientHost netHandlerPlayClient, final ClientSession statisticsManager) {
		super(world2, netHandlerPlayClient.getProfile());
		this.connection = netHandlerPlayClient;
		this.session = statisticsManager;
		this.minecraft = minecraft2;
		this.dimension = 0;
		this.movementInput = new PlayerAnimator(minecraft2.gameSettings);
	}

	@Override
	public boolean damageEntity(final DamageSource damageSource, final float n) {
		return false;
	}

	@Override
	public void tickTimer(final float n) {
	}

	@Override
	public void onInteract(final Entity2 entity) {
		super.onInteract(entity);
		if (entity instanceof AbstractMinecart) {
			this.minecraft.getSoundManager().post(new FadePanel(this, (AbstractMinecart) entity));
		}
	}

	public void updateVanilla() {
		super.tick();
	}

	@Override
	public void tick() {
		if (!this.world.isLoaded(new BlockPos(this.posX, 0.0, this.posZ))) {
			return;
		}
		EventBus.INSTANCE.post(new UpdateEvent());
		super.tick();
		if (this.isRiding()) {
			this.connection.sendPacket(new PacketRotation(this.rotationYaw, this.rotationPitch, this.onGround));
			this.connection.sendPacket(new Vector2Data(this.moveStrafing, this.moveForward, this.movementInput.jump, this.movementInput.sneak));
		} else {
			this.sendMotionUpdates();
		}
	}

	@Override
	public void move(final double x, final double y, final double z) {
		final MotionEvent event = new MotionEvent(x, y, z);
		EventBus.INSTANCE.post(event);
		if (event.isCancelled()) {
			return;
		}
		super.move(event.getX(), event.getY(), event.getZ());
	}

	// Copies the event's rotation onto the rendered body and head outside first person view.
	public void applyPositionPacket(final TimedSettings motionEvent) {
		if (Minecraft2.getInstance().gameSettings.thirdPersonView == 0) {
			return;
		}
		this.renderX = motionEvent.getSpread();
		this.renderZ = motionEvent.getSpread();
		this.rotYaw = motionEvent.getSpread();
		this.rotPitch = motionEvent.getHeight();
		this.renderY = motionEvent.getHeight();
	}

	public boolean isSpeedEffectActive() {
		return this.minecraft.player.moveForward != 0.0F || this.minecraft.player.moveStrafing != 0.0F;
	}

	public void sendMotionUpdates() {
		final TimedSettings event = new TimedSettings(TickPhase.PRE, this.posX, this.getBoundingBox().minY, this.posZ, this.rotationYaw, this.rotationPitch, this.onGround, this.isSprinting(), this.isSneaking());
		EventBus.INSTANCE.post(event);
		if (event.isCancelled()) {
			return;
		}
		final double x = event.getSpeed();
		final double y = event.getScale();
		final double z = event.getDelay();
		final float yaw = event.getSpread();
		final float pitch = event.getHeight();
		final boolean onGround = event.isEnabled2();
		final boolean sprinting = event.isVisible();
		final boolean sneaking = event.isLocked();
		if (sprinting != this.lastSprinting) {
			if (sprinting) {
				this.connection.sendPacket(new EntityActionPacket(this, ActionType.START_SPRINTING));
			} else {
				this.connection.sendPacket(new EntityActionPacket(this, ActionType.STOP_SPRINTING));
			}
			this.lastSprinting = sprinting;
		}
		if (sneaking != this.lastSneaking) {
			if (sneaking) {
				this.connection.sendPacket(new EntityActionPacket(this, ActionType.START_SNEAKING));
			} else {
				this.connection.sendPacket(new EntityActionPacket(this, ActionType.STOP_SNEAKING));
			}
			this.lastSneaking = sneaking;
		}
		if (this.isCurrentViewEntity()) {
			final double dx = x - this.lastX;
			final double dy = y - this.lastY;
			final double dz = z - this.lastZ;
			final double dYaw = yaw - this.lastYaw;
			final double dPitch = pitch - this.lastPitch;
			boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4 || this.ticksSinceMove >= 20;
			final boolean rotated = dYaw != 0.0 || dPitch != 0.0;
			if (this.ridingEntity == null) {
				if (moved && rotated) {
					this.connection.sendPacket(new PositionRotationPacket(x, y, z, yaw, pitch, onGround));
				} else if (moved) {
					this.connection.sendPacket(new PacketSend(x, y, z, onGround));
				} else if (rotated) {
					this.connection.sendPacket(new PacketRotation(yaw, pitch, onGround));
				} else {
					this.connection.sendPacket(new AbstractPacket(onGround));
				}
			} else {
				this.connection.sendPacket(new PositionRotationPacket(this.motionX, -999.0, this.motionZ, this.rotationYaw, this.rotationPitch, this.onGround));
				moved = false;
			}
			++this.ticksSinceMove;
			if (moved) {
				this.lastX = x;
				this.lastY = y;
				this.lastZ = z;
				this.ticksSinceMove = 0;
			}
			if (rotated) {
				this.lastYaw = yaw;
				this.lastPitch = pitch;
			}
		}
		final TimedSettings postEvent = new TimedSettings(TickPhase.POST, x, y, z, yaw, pitch, onGround, sprinting, sneaking);
		EventBus.INSTANCE.post(postEvent);
	}

	@Override
	public ItemEntity dropItem(final boolean dropAll) {
		final PlayerAction action = dropAll ? PlayerAction.DROP_ALL_ITEMS : PlayerAction.DROP_ITEM;
		this.connection.sendPacket(new SessionPacket(action, BlockPos.ORIGIN, Direction2.DOWN));
		return null;
	}

	@Override
	protected void spawnItemEntity(final ItemEntity item) {
	}

	public void sendChatMessage(final String message) {
		this.connection.sendPacket(new StringPacket(message));
	}

	@Override
	public void swingArm() {
		super.swingArm();
		this.connection.sendPacket(new NoOpPacket());
	}

	@Override
	public void respawn() {
		this.connection.sendPacket(new OwnerPacket(PacketType.PERFORM_RESPAWN));
	}

	@Override
	protected void applyDamage(final DamageSource source, final float amount) {
		if (this.isInvulnerableTo(source)) {
			return;
		}
		this.setHealth(this.getHealth() - amount);
	}

	@Override
	public void closeScreen() {
		this.connection.sendPacket(new CloseWindowPacket(this.activeController.windowId));
		this.closeScreenAndDropStack();
	}

	public void closeScreenAndDropStack() {
		this.inventory.setHeldStack((ItemStack) null);
		super.closeScreen();
		this.minecraft.displayScreen((GuiScreen) null);
	}

	public void setPlayerHealth(final float health) {
		if (this.deathHandled) {
			final float damage = this.getHealth() - health;
			if (damage <= 0.0F) {
				this.setHealth(health);
				if (damage < 0.0F) {
					this.hurtResistantTime = this.maxHurtResistantTime / 2;
				}
			} else {
				this.lastDamage = damage;
				this.setHealth(this.getHealth());
				this.hurtResistantTime = this.maxHurtResistantTime;
				this.applyDamage(DamageSource.dim, damage);
				this.maxHurtTime = 10;
				this.hurtTime = 10;
			}
		} else {
			this.setHealth(health);
			this.deathHandled = true;
		}
	}

	@Override
	public void addStat(final Statistic stat, final int amount) {
		if (stat == null) {
			return;
		}
		if (stat.independent) {
			super.addStat(stat, amount);
		}
	}

	@Override
	public void sendPlayerAbilities() {
		this.connection.sendPacket(new AbilitiesPacket(this.abilities));
	}

	@Override
	public boolean isUser() {
		return true;
	}

	protected void sendHorseJump() {
		this.connection.sendPacket(new EntityActionPacket(this, ActionType.RIDING_JUMP, (int) (this.getJumpPower() * 100.0F)));
	}

	public void sendHorseInventory() {
		this.connection.sendPacket(new EntityActionPacket(this, ActionType.OPEN_INVENTORY));
	}

	public void setBrand(final String brand) {
		this.brand = brand;
	}

	public String getBrand() {
		return this.brand;
	}

	public ClientSession getSession() {
		return this.session;
	}

	@Override
	public PropertyTable getStatWriter() {
		return this.session;
	}

	@Override
	public void addChatMessage(final TextComponent message) {
		this.minecraft.ingameGui.getChat().addMessage(message);
	}

	@Override
	protected boolean pushOutOfBlocks(final double x, final double y, final double z) {
		if (GameBootstrap.getInstance().getModules().getModule(NoPushModule.class).isEnabled()) {
			return false;
		}
		if (this.noClip) {
			return false;
		}
		final BlockPos pos = new BlockPos(x, y, z);
		final double offsetX = x - pos.getX();
		final double offsetZ = z - pos.getZ();
		if (!this.isOpenSpace(pos)) {
			int direction = -1;
			double closest = 9999.0;
			if (this.isOpenSpace(pos.west()) && offsetX < closest) {
				closest = offsetX;
				direction = 0;
			}
			if (this.isOpenSpace(pos.east()) && 1.0 - offsetX < closest) {
				closest = 1.0 - offsetX;
				direction = 1;
			}
			if (this.isOpenSpace(pos.north()) && offsetZ < closest) {
				closest = offsetZ;
				direction = 4;
			}
			if (this.isOpenSpace(pos.south()) && 1.0 - offsetZ < closest) {
				direction = 5;
			}
			final float push = 0.1F;
			if (direction == 0) {
				this.motionX = -push;
			}
			if (direction == 1) {
				this.motionX = push;
			}
			if (direction == 4) {
				this.motionZ = -push;
			}
			if (direction == 5) {
				this.motionZ = push;
			}
		}
		return false;
	}

	// True when neither the block nor the one above it is a full cube.
	private boolean isOpenSpace(final BlockPos pos) {
		if (this.world.getBlockState(pos).getBlock().isNormalCube()) {
			return false;
		}
		if (this.world.getBlockState(pos.up()).getBlock().isNormalCube()) {
			return false;
		}
		return true;
	}

	@Override
	public void setSprinting(final boolean sprinting) {
		super.setSprinting(sprinting);
		this.timer = sprinting ? 600 : 0;
	}

	public void setExperience(final float experience, final int experienceTotal, final int experienceLevel) {
		this.experience = experience;
		this.experienceTotal = experienceTotal;
		this.experienceLevel = experienceLevel;
	}

	@Override
	public void addChatComponentMessage(final TextComponent message) {
		this.minecraft.ingameGui.getChat().addMessage(message);
	}

	@Override
	public boolean canUseCommand(final int permissionLevel, final String command) {
		if (permissionLevel > 0) {
			return false;
		}
		return true;
	}

	@Override
	public BlockPos getPosition() {
		return new BlockPos(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
	}

	@Override
	public void playSound(final String sound, final float volume, final float pitch) {
		this.world.playSound(this.posX, this.posY, this.posZ, sound, volume, pitch, false);
	}

	@Override
	public boolean isServerWorld() {
		return true;
	}

	public boolean isRidingHorse() {
		if (this.ridingEntity == null) {
			return false;
		}
		if (!(this.ridingEntity instanceof Horse)) {
			return false;
		}
		return ((Horse) this.ridingEntity).isSaddled();
	}

	public float getJumpPower() {
		return this.jumpPower;
	}

	@Override
	public void openSignEditor(final CommandBlockSign sign) {
		this.minecraft.displayScreen(new SignEditScreen(sign));
	}

	@Override
	public void openCommandBlock(final NetSession commandBlock) {
		this.minecraft.displayScreen(new CommandBlockScreen(commandBlock));
	}

	@Override
	public void openBook(final ItemStack stack) {
		final Item item = stack.getItem();
		if (item == Items.WRITABLE_BOOK) {
			this.minecraft.displayScreen(new BookScreen(this, stack, true));
		}
	}

	@Override
	public void openChest(final Inventory chestInventory) {
		final String guiId = chestInventory instanceof PathProvider ? ((PathProvider) chestInventory).getName() : lookupKeys[0];
		if (lookupKeys[10].equals(guiId)) {
			this.minecraft.displayScreen(new SlotGridPanel(this.inventory, chestInventory));
		} else if (lookupKeys[2].equals(guiId)) {
			this.minecraft.displayScreen(new DualSlotPanel(this.inventory, chestInventory));
		} else if (lookupKeys[3].equals(guiId)) {
			this.minecraft.displayScreen(new ProgressBarPanel(this.inventory, chestInventory));
		} else if (lookupKeys[11].equals(guiId)) {
			this.minecraft.displayScreen(new BrewingStandScreen(this.inventory, chestInventory));
		} else if (lookupKeys[4].equals(guiId)) {
			this.minecraft.displayScreen(new BeaconScreen(this.inventory, chestInventory));
		} else if (!lookupKeys[1].equals(guiId) && !lookupKeys[6].equals(guiId)) {
			this.minecraft.displayScreen(new SlotGridPanel(this.inventory, chestInventory));
		} else {
			this.minecraft.displayScreen(new DualInfoPanel(this.inventory, chestInventory));
		}
	}

	@Override
	public void openHorseInventory(final Horse horse, final Inventory horseInventory) {
		this.minecraft.displayScreen(new ContainerScreen(this.inventory, horseInventory, horse));
	}

	@Override
	public void displayGui(final PathProvider interaction) {
		final String guiId = interaction.getName();
		if (lookupKeys[7].equals(guiId)) {
			this.minecraft.displayScreen(new SlotLabelScreen(this.inventory, this.world));
		} else if (lookupKeys[9].equals(guiId)) {
			this.minecraft.displayScreen(new EnchantingTableScreen(this.inventory, this.world, interaction));
		} else if (lookupKeys[8].equals(guiId)) {
			this.minecraft.displayScreen(new AnvilScreen(this.inventory, this.world));
		}
	}

	@Override
	public void openMerchant(final ClientListener merchant) {
		this.minecraft.displayScreen(new MerchantScreen(this.inventory, merchant, this.world));
	}

	@Override
	public void onCriticalHit(final Entity2 entity) {
		this.minecraft.particleManager.emitParticleAtEntity(entity, ParticleType.CRIT);
	}

	@Override
	public void onMagicCriticalHit(final Entity2 entity) {
		this.minecraft.particleManager.emitParticleAtEntity(entity, ParticleType.CRIT_MAGIC);
	}

	@Override
	public boolean isSneaking() {
		final boolean sneakHeld = this.movementInput != null && this.movementInput.sneak;
		if (!sneakHeld) {
			return false;
		}
		if (this.sleeping) {
			return false;
		}
		return true;
	}

	@Override
	public void updateActionState() {
		super.updateActionState();
		if (!this.isCurrentViewEntity()) {
			return;
		}
		this.moveStrafing = this.movementInput.moveStrafe;
		this.moveForward = this.movementInput.moveForward;
		this.isJumping = this.movementInput.jump;
		this.prevRotYaw = this.rotYaw;
		this.prevRotPitch = this.rotPitch;
		this.rotPitch = (float) (this.rotPitch + (this.rotationPitch - this.rotPitch) * 0.5);
		this.rotYaw = (float) (this.rotYaw + (this.rotationYaw - this.rotYaw) * 0.5);
	}

	protected boolean isCurrentViewEntity() {
		return this.minecraft.getViewEntity() == this;
	}

	@Override
	public void onLivingUpdate() {
		if (this.timer > 0) {
			--this.timer;
			if (this.timer == 0) {
				this.setSprinting(false);
			}
		}
		if (this.cooldown > 0) {
			--this.cooldown;
		}
		this.prevPortalProgress = this.portalProgress;
		if (this.inPortal) {
			if (this.minecraft.currentScreen != null && !this.minecraft.currentScreen.pausesGame()) {
				this.minecraft.displayScreen((GuiScreen) null);
			}
			if (this.portalProgress == 0.0F) {
				this.minecraft.getSoundManager().post(ScaledSprite.ofScaled(new ResourceKey2(lookupKeys[5]), this.random.nextFloat() * 0.4F + 0.8F));
			}
			this.portalProgress += 0.0125F;
			if (this.portalProgress >= 1.0F) {
				this.portalProgress = 1.0F;
			}
			this.inPortal = false;
		} else if (this.isPotionActive(StatusEffect.NAUSEA) && this.getActivePotionEffect(StatusEffect.NAUSEA).getDuration() > 60) {
			this.portalProgress += 0.006666667F;
			if (this.portalProgress > 1.0F) {
				this.portalProgress = 1.0F;
			}
		} else {
			if (this.portalProgress > 0.0F) {
				this.portalProgress -= 0.05F;
			}
			if (this.portalProgress < 0.0F) {
				this.portalProgress = 0.0F;
			}
		}
		if (this.portalCooldown > 0) {
			--this.portalCooldown;
		}
		final boolean jumpHeld = this.movementInput.jump;
		final boolean sneakHeld = this.movementInput.sneak;
		final float sprintThreshold = 0.8F;
		final boolean wasMovingForward = this.movementInput.moveForward >= sprintThreshold;
		this.movementInput.reset();
		if (this.isUsingItem() && !this.isRiding()) {
			final SlowdownEvent slowdown = new SlowdownEvent(0.2F, 0.2F);
			EventBus.INSTANCE.post(slowdown);
			this.movementInput.moveStrafe *= slowdown.getStrafeFactor();
			this.movementInput.moveForward *= slowdown.getForwardFactor();
			this.cooldown = 0;
		}
		this.pushOutOfBlocks(this.posX - this.width * 0.35, this.getBoundingBox().minY + 0.5, this.posZ + this.width * 0.35);
		this.pushOutOfBlocks(this.posX - this.width * 0.35, this.getBoundingBox().minY + 0.5, this.posZ - this.width * 0.35);
		this.pushOutOfBlocks(this.posX + this.width * 0.35, this.getBoundingBox().minY + 0.5, this.posZ - this.width * 0.35);
		this.pushOutOfBlocks(this.posX + this.width * 0.35, this.getBoundingBox().minY + 0.5, this.posZ + this.width * 0.35);
		final boolean hasFood = this.getFoodStats().getFoodLevel() > 6.0F || this.abilities.allowFlying;
		if (this.onGround && !sneakHeld && !wasMovingForward && this.movementInput.moveForward >= sprintThreshold && !this.isSprinting() && hasFood && !this.isUsingItem() && !this.isPotionActive(StatusEffect.BLINDNESS)) {
			if (this.cooldown <= 0 && !this.minecraft.gameSettings.sprintKey.isEnabled()) {
				this.cooldown = 7;
			} else {
				final SprintEvent sprintEvent = new SprintEvent();
				EventBus.INSTANCE.post(sprintEvent);
				this.setSprinting(sprintEvent.isSprinting());
			}
		}
		if (!this.isSprinting() && this.movementInput.moveForward >= sprintThreshold && hasFood && !this.isUsingItem() && !this.isPotionActive(StatusEffect.BLINDNESS) && this.minecraft.gameSettings.sprintKey.isEnabled()) {
			final SprintEvent sprintEvent = new SprintEvent();
			EventBus.INSTANCE.post(sprintEvent);
			this.setSprinting(sprintEvent.isSprinting());
		}
		if (this.isSprinting() && (this.movementInput.moveForward < sprintThreshold || this.collidedHorizontally || !hasFood)) {
			this.setSprinting(false);
		}
		if (this.abilities.allowFlying) {
			if (this.minecraft.playerController.isSpectator()) {
				if (!this.abilities.flying) {
					this.abilities.flying = true;
					this.sendPlayerAbilities();
				}
			} else if (!jumpHeld && this.movementInput.jump) {
				if (this.flyToggleTimer == 0) {
					this.flyToggleTimer = 7;
				} else {
					this.abilities.flying = !this.abilities.flying;
					this.sendPlayerAbilities();
					this.flyToggleTimer = 0;
				}
			}
		}
		if (this.abilities.flying && this.isCurrentViewEntity()) {
			if (this.movementInput.sneak) {
				this.motionY -= (double) (this.abilities.getFlySpeed() * 3.0F);
			}
			if (this.movementInput.jump) {
				this.motionY += (double) (this.abilities.getFlySpeed() * 3.0F);
			}
		}
		if (this.isRidingHorse()) {
			if (this.jumpTicks < 0) {
				++this.jumpTicks;
				if (this.jumpTicks == 0) {
					this.jumpPower = 0.0F;
				}
			}
			if (jumpHeld && !this.movementInput.jump) {
				this.jumpTicks = -10;
				this.sendHorseJump();
			} else if (!jumpHeld && this.movementInput.jump) {
				this.jumpTicks = 0;
				this.jumpPower = 0.0F;
			} else if (jumpHeld) {
				++this.jumpTicks;
				if (this.jumpTicks < 10) {
					this.jumpPower = this.jumpTicks * 0.1F;
				} else {
					this.jumpPower = 0.8F + 2.0F / (this.jumpTicks - 9) * 0.1F;
				}
			}
		} else {
			this.jumpPower = 0.0F;
		}
		super.onLivingUpdate();
		if (this.onGround && this.abilities.flying && !this.minecraft.playerController.isSpectator()) {
			this.abilities.flying = false;
			this.sendPlayerAbilities();
		}
	}
}
