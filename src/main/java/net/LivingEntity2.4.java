package net;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class LivingEntity2 extends LivingEntity{
	public PlayerInventory inventory = new PlayerInventory(this);
	protected FoodStats foodStats = new FoodStats();
	protected int idleTicks;
    public float prevFallDistance;
    public float fallDistance;
    public PlayerAbilities abilities = new PlayerAbilities();
    
    public float baseMoveSpeed = 0.02F;
    private static final String[] strings;
    
	@Override public void onLivingUpdate() {
		if (this.idleTicks > 0){
			--this.idleTicks;
		}

		// Slow regeneration of health and food on peaceful difficulty
		if (this.world.getDifficulty() == Difficulty.PEACEFUL && this.world.getGameRules().getBoolean(strings[0])){
			if (this.getHealth() < this.getMaxHealth() && this.tickCounter % 20 == 0){
				this.heal(1.0F);
			}

			if (this.foodStats.isFoodLevelOdd() && this.tickCounter % 10 == 0){
				this.foodStats.setFoodLevel(this.foodStats.getFoodLevel() + 1);
			}
		}

		this.inventory.updateInventory();
		// Saved before the easing at the end of this method so the previous and current values
		// differ by exactly one tick's change.
		this.prevFallDistance = this.fallDistance;
		super.onLivingUpdate();
		IAttributeInstance speedAttribute = this.getAttributeInstance(Attributes.movementSpeed);

		if (!this.world.isRemote)
			speedAttribute.setBaseValue(abilities.getWalkSpeed());
		
		this.movementSpeed = (float)this.baseMoveSpeed;

		// Sprinting adds 30% of the base: 0.02 becomes 0.026.
		if (this.isSprinting())
			this.movementSpeed = (float)(movementSpeed + baseMoveSpeed * 0.3D);
		
		// The AI speed comes from the attribute, not from movementSpeed above.
		this.setAIMoveSpeed((float)speedAttribute.getAttributeValue());
		float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
		// Falling raises the tilt: motionY -0.5 gives atan(0.1) * 15, about 1.5.
		float targetTilt = (float)(Math.atan(-this.motionY * 0.20000000298023224D) * 15.0D);

		if (horizontalSpeed > 0.1F)
			horizontalSpeed = 0.1F;

		// Airborne or dead entities ease toward zero speed, and grounded or dead ones toward zero
		// tilt.
		if (!this.onGround || getHealth() <= 0.0F)
			horizontalSpeed = 0.0F;

		if (this.onGround || getHealth() <= 0.0F)
			targetTilt = 0.0F;

		// Eases 40% toward the capped ground speed each tick: from 0 with speed 0.1 it becomes
		// 0.04, then 0.064.
		this.fallDistance += (horizontalSpeed - this.fallDistance) * 0.4F;
		// Tilt closes 80% of the gap per tick, so it settles much faster than the ground speed.
		this.tilt += (targetTilt - this.tilt) * 0.8F;

		if (getHealth() > 0.0F && !this.isSpectating()){
			List nearbyEntities = null;

			if (this.ridingEntity != null && !this.ridingEntity.isDead){
				// While riding a live mount the box spans both bodies and grows only sideways;
				// otherwise it also grows 0.5 vertically.
				nearbyEntities = this.world.getEntitiesInBox(this, this.getEntityBoundingBox().union(this.ridingEntity.getEntityBoundingBox()).grow(1.0D, 0.0D, 1.0D));
			} else {
				nearbyEntities = this.world.getEntitiesInBox(this, this.getEntityBoundingBox().grow(1.0D, 0.5D, 1.0D));
			}

			for (int i = 0; i < nearbyEntities.size(); ++i) {
				Entity2 entity = (Entity2)nearbyEntities.get(i);

				if (!entity.isDead)
					applyCollision(entity);
			}
		}
	}
	
    private void applyCollision(Entity2 entity) {
        entity.collideWith(this);
    }

    public int getTickCounter(){
        // The counter lives in data watcher slot 18; the setter and increment use the same slot.
        return this.dataWatcher.getInt(18);
    }

    public void setTickCounter(int value){
    	dataWatcher.set(18, Integer.valueOf(value));
    }

    public void incrementTickCounter(int amount)
    {
        int current = this.getTickCounter();
        this.dataWatcher.set(18, Integer.valueOf(current + amount));
    }
    
	@Override public void onSpawnWithData(DamageSource source) {
		super.onSpawnWithData(source);
		this.setSize(0.2F, 0.2F);
		this.setPosition(this.posX, this.posY, this.posZ);
		this.motionY = 0.10000000149011612D;

		if (this.getUsername().equals(strings[29]))
			this.dropItem(new ItemStack(Items.bonusDrop, 1), true, false);

		if (!this.world.getGameRules().getBoolean(strings[35]))
			this.inventory.sync();

		if (source != null){
			// Degrees become radians; the push is 0.1 opposite the facing direction, and only when
			// a source is given.
			this.motionX = (-MathHelper.cos((this.rotationYaw + this.yawOffset) * 3.1415927F / 180.0F) * 0.1F);
			this.motionZ = (-MathHelper.sin((this.rotationYaw + this.yawOffset) * 3.1415927F / 180.0F) * 0.1F);
		} else {
			this.motionX = this.motionZ = 0.0D;
		}

		this.triggerAchievement(Stat.deaths);
		this.addStat(Stat.sinceDeath);
	}

	@Override protected String getHurtSound(){
		return strings[28];
	}

	@Override protected String getDeathSound(){
		return strings[23];
	}

	@Override public void onCollideWith(Entity2 entity, int points) {
		this.incrementTickCounter(points);
		Collection entries = this.getScoreboard().getTagsOfType(EntryType.totalKills);

		if (entity instanceof LivingEntity2) {
			this.triggerAchievement(Stat.playerKills);
			entries.addAll(getScoreboard().getTagsOfType(EntryType.playerKills));
			entries.addAll(this.collectEffects(entity));
		} else {
			this.triggerAchievement(Stat.mobKills);
		}

		Iterator iterator = entries.iterator();

		while (iterator.hasNext()){
			ScoreEntry entry = (ScoreEntry)iterator.next();
			this.getScoreboard().addLink(this.getUsername(), entry).increment();
		}
	}

	/**
	 * Credits the killer's team entries to the victim's name, then returns the victim-team
	 * entries, or an empty list if the victim has no group or its color is out of range.
	 */
	private Collection collectEffects(Entity2 entity){
		Group group = this.getScoreboard().findGroupOfMember(this.getUsername());
		int colorIndex;

		if (group != null) {
			colorIndex = group.getColorIndex().getId();
			if (colorIndex >= 0 && colorIndex < EntryType.killedByTeam.length){
				Iterator iterator = this.getScoreboard().getTagsOfType(EntryType.killedByTeam[colorIndex]).iterator();

				while (iterator.hasNext()){
					ScoreEntry entry = (ScoreEntry)iterator.next();
					this.getScoreboard().addLink(entity.getUsername(), entry).increment();
				}
			}
		}

		group = this.getScoreboard().findGroupOfMember(entity.getUsername());

		if (group != null){
			colorIndex = group.getColorIndex().getId();

			if (colorIndex >= 0 && colorIndex < EntryType.teamKill.length){
				return this.getScoreboard().getTagsOfType(EntryType.teamKill[colorIndex]);
			}
		}

		return Lists.newArrayList();
	}


    
    /**
     * Drops the selected item: the whole stack if requested, otherwise a single item.
     */
    public ItemEntity2 dropSelectedItem(boolean wholeStack)
    {
        // With no current item, wholeStack still removes just one.
        return this.dropItem(this.inventory.decrStackSize(this.inventory.currentItem, wholeStack && this.inventory.getCurrentItem() != null ? this.inventory.getCurrentItem().stackSize : 1), false, true);
    }

    public ItemEntity2 useItem(ItemStack stack, boolean ignoredFlag)
    {
        return this.dropItem(stack, false, false);
    }
}
