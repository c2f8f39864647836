/*
 * Defines a hostile mob that drinks potions to help itself and throws potions at its target. On
 * the server, each mob tick either counts down an active drink or, by chance and situation, puts a
 * potion in slot 0. That tick then starts a timer, sets the drinking flag in data-manager key 21
 * and applies a speed penalty. When the timer runs out, the held potion's effects are applied to
 * the mob and the penalty is lifted. The drinking flag also gates onDamage, so no potion is thrown
 * mid-drink.
 */
package net;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class Witch extends MonsterEntity implements DamageListener {

	private static final UUID speedModifierUuid;
	private static final AttributeModifier speedModifier;
	private static final Item[] lootItems;

	/**
	 * Counts down ticks of the current drink; it is only read while the key 21 flag is 1.
	 */
	private int drinkTimer;

	public Witch(World world) {
		super(world);
		this.setSize(0.6F, 1.95F);
		this.goalSelector.addTask(1, new EntityAISwimming(this));
		this.goalSelector.addTask(2, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
		this.goalSelector.addTask(2, new TimedRestGoal(this, 1.0D));
		this.goalSelector.addTask(3, new EntityAIWatchClosest(this, LivingEntity2.class, 8.0F));
		this.goalSelector.addTask(3, new IdleWanderGoal(this));
		this.targetSelector.addTask(1, new FindTargetGoal(this, false, new Class[0]));
		this.targetSelector.addTask(2, new EntityTask(this, LivingEntity2.class, true));
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Registers key 21 as a byte before setDrinkingPotion and isDrinkingPotion use it; 0 means
		// not drinking.
		this.getDataManager().set(21, Byte.valueOf((byte)0));
	}

	@Override
	protected String getLivingSound() {
		return null;
	}

	@Override
	protected String getDeathSound() {
		return null;
	}

	@Override
	protected String getStepSound() {
		return null;
	}

	public void setDrinkingPotion(boolean value) {
		this.getDataManager().update(21, Byte.valueOf((byte)(value ? 1 : 0)));
	}

	public boolean isDrinkingPotion() {
		return this.getDataManager().getByte(21) == 1;
	}

	@Override
	protected void applyAttributes() {
		super.applyAttributes();
		this.getAttribute(Attributes.maxHealth).setTotalWeight(26.0D);
		this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.25D);
	}

	@Override
	public void onMobTick() {
		if(!this.world.isRemote) {
			if(this.isDrinkingPotion()) {
				// The test reads the timer before decrementing it, so a timer of 2 ends the drink
				// on the third drinking tick (2, 1, then 0).
				if(this.drinkTimer-- <= 0) {
					this.setDrinkingPotion(false);
					ItemStack itemStack = this.getHeldItem();
					// The slot is emptied before the effects are applied, so the potion is
					// consumed even if it carries no effects.
					this.setInventorySlot(0, (ItemStack)null);
					if(itemStack != null && itemStack.getItem() == Items.POTION) {
						List effects = Items.POTION.getEnchantments(itemStack);
						if(effects != null) {
							Iterator i = effects.iterator();

							while(i.hasNext()) {
								PotionEffect effect = (PotionEffect)i.next();
								// Each effect is copied into a new PotionEffect rather than
								// reusing the list element.
								this.addPotionEffect(new PotionEffect(effect));
							}
						}
					}

					// Undoes the speed modifier added when the drink began.
					this.getAttribute(Attributes.movementSpeed).removePlayer(speedModifier);
				}
			} else {
				// At most one branch fires per tick, and the conditions are checked in order, so
				// water and fire outrank healing and speed. The speed branch needs the target more
				// than 11 blocks away, since 121 is a squared distance.
				int type = -1;
				if(this.random.nextFloat() < 0.15F && this.isInMaterial(Material3.WATER) && !this.hasStatusEffect(StatusEffect.WATER_BREATHING)) {
					type = 8237;
				} else if(this.random.nextFloat() < 0.15F && this.isBurning() && !this.hasStatusEffect(StatusEffect.FIRE_RESISTANCE)) {
					type = 16307;
				} else if(this.random.nextFloat() < 0.05F && this.getHealth() < this.getMaxHealth()) {
					type = 16341;
				} else if(this.random.nextFloat() < 0.25F && this.getTarget() != null && !this.hasStatusEffect(StatusEffect.SPEED) && this.getTarget().squaredDistanceTo(this) > 121.0D) {
					type = 16274;
				} else if(this.random.nextFloat() < 0.25F && this.getTarget() != null && !this.hasStatusEffect(StatusEffect.SPEED) && this.getTarget().squaredDistanceTo(this) > 121.0D) {
					type = 16274;
				}

				if(type > -1) {
					this.setInventorySlot(0, new ItemStack(Items.POTION, 1, type));
					this.drinkTimer = this.getHeldItem().getEnchantmentTagList();
					this.setDrinkingPotion(true);
					PlayerDirectory attribute = this.getAttribute(Attributes.movementSpeed);
					// The modifier is removed before it is added again, so each drink starts from
					// a single application.
					attribute.removePlayer(speedModifier);
					attribute.addPlayer(speedModifier);
				}
			}

			// Status 15 is sent at a per-tick chance of 0.00075 and is turned into particles by
			// handleStatusUpdate on the receiving side.
			if(this.random.nextFloat() < 7.5E-4F) {
				this.world.sendEntityStatus(this, (byte)15);
			}
		}

		super.onMobTick();
	}

	@Override
	public void handleStatusUpdate(byte value) {
		if(value == 15) {
			// The loop bound calls nextInt on every pass, so it is redrawn each iteration rather
			// than fixed at 10 to 44.
			for(int i = 0; i < this.random.nextInt(35) + 10; ++i) {
				this.world.spawnParticle(ParticleType.SPELL_WITCH, this.posX + this.random.nextGaussian() * 0.12999999523162842D, this.getBoundingBox().minY + 0.5D + this.random.nextGaussian() * 0.12999999523162842D, this.posZ + this.random.nextGaussian() * 0.12999999523162842D, 0.0D, 0.0D, 0.0D, new int[0]);
			}
		} else {
			super.handleStatusUpdate(value);
		}
	}

	@Override
	protected float applyPotionDamageCalculations(DamageSource damageSource, float value) {
		value = super.applyPotionDamageCalculations(damageSource, value);
		// Damage whose secondary source is this mob is zeroed. Recursive damage then keeps 15%, so
		// 10 becomes 1.5.
		if(damageSource.getSecondary() == this) {
			value = 0.0F;
		}

		if(damageSource.isRecursive()) {
			value = (float)((double)value * 0.15D);
		}

		return value;
	}

	@Override
	protected void dropFewItems(boolean recentlyHit, int lootingAmount) {
		// Drops one to three picks; each pick gives 0 to 2 copies plus up to lootingAmount more.
		// With looting 2, one pick can yield up to 4 single-item drops.
		int dropCount = this.random.nextInt(3) + 1;

		for(int i = 0; i < dropCount; ++i) {
			int itemAmount = this.random.nextInt(3);
			Item item = lootItems[this.random.nextInt(lootItems.length)];
			if(lootingAmount > 0) {
				itemAmount += this.random.nextInt(lootingAmount + 1);
			}

			for(int j = 0; j < itemAmount; ++j) {
				this.dropItem(item, 1);
			}
		}

	}

	@Override
	public void onDamage(LivingEntity target, float damage) {
		if(!this.isDrinkingPotion()) {
			// Uses 32732 unless one of the conditions below swaps the potion type.
			EntityPotion potion = new EntityPotion(this.world, this, 32732);
			// Aims 1.1 below the target's eye height.
			double y = target.posY + (double)target.getEyeHeight() - 1.100000023841858D;
			potion.rotationPitch -= -20.0F;
			// Adds the target's current motion to X and Z so the throw leads a moving target.
			double targetX = target.posX + target.motionX - this.posX;
			double targetY = y - this.posY;
			double targetZ = target.posZ + target.motionZ - this.posZ;
			// This is horizontal distance only; it picks the potion type and raises the arc.
			float sq = MathHelper.sqrt(targetX * targetX + targetZ * targetZ);

			if(sq >= 8.0F && !target.hasStatusEffect(StatusEffect.SLOWNESS)) {
				potion.setPotionDamage(32698);
			} else if(target.getHealth() >= 8.0F && !target.hasStatusEffect(StatusEffect.POISON)) {
				potion.setPotionDamage(32660);
			} else if(sq <= 3.0F && !target.hasStatusEffect(StatusEffect.WEAKNESS) && this.random.nextFloat() < 0.25F) {
				potion.setPotionDamage(32696);
			}

			// Lifts the aim by a fifth of the horizontal distance; at 10 blocks the vertical
			// component gains 2.
			potion.shoot(targetX, targetY + sq * 0.2F, targetZ, 0.75F, 8.0F);
			this.world.spawnEntity(potion);
		}
	}

	@Override
	public float getEyeHeight() {
		return 1.62F;
	}

	static {
		// Decodes the constant strings used below.
		String[] table = new String[2];
		int tableIndex = 0;
		String data = "";
		int dataLength = data.length();
		char chunkLength = 22;
		int position = -1;

		while(true) {
			++position;
			char[] chars = data.substring(position, position + chunkLength).toCharArray();
			int charCount = chars.length;
			int key = 98;
			int j = 0;

			while(charCount > j) {
				char current = chars[j];
				char mask;
				switch(j % 7) {
				case 0:
					mask = 50;
					break;
				case 1:
					mask = 117;
					break;
				case 2:
					mask = 88;
					break;
				case 3:
					mask = 107;
					break;
				case 4:
					mask = 71;
					break;
				case 5:
					mask = 102;
					break;
				default:
					mask = 65;
				}

				chars[j] = (char)(current ^ key ^ mask);
				++j;
			}

			String decoded = new String(chars);
			decoded = decoded.intern();
			table[tableIndex++] = decoded;
			position += chunkLength;
			if(position >= dataLength) {
				break;
			}

			chunkLength = data.charAt(position);
		}

		speedModifierUuid = UUID.fromString(table[1]);
		// Speed modifier with amount -0.25 and operation 0, marked with setSaved(false).
		speedModifier = (new AttributeModifier(speedModifierUuid, table[0], -0.25D, 0)).setSaved(false);
		// Stick appears twice among the eight entries, so each pick lands on it with probability 2
		// in 8.
		lootItems = new Item[]{Items.GLOWSTONE_DUST, Items.SUGAR, Items.REDSTONE, Items.SPIDER_EYE, Items.GLASS_BOTTLE, Items.GUNPOWDER, Items.STICK, Items.STICK};
	}
}
