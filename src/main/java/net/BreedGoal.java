/*
 * Makes an animal that is in love walk toward the nearest animal it can mate with and, if they are
 * close enough after 60 ticks, produce a child. shouldExecute finds and stores the partner in
 * target, updateTask steers toward it and counts ticks, and resetTask clears both.
 * continueExecuting reads target without a null check, so it depends on shouldExecute having found
 * one first. A successful breeding gives stats to the love cause, resets both parents, adds the
 * child, shows heart particles and, if a game rule allows, adds a Fragment entity.
 */
package net;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BreedGoal extends Goal {
	private Animal mob;

	World level;

	private Animal target;

	int ticks;

	double speed;

	private static final String key;

	public BreedGoal(Animal mob, double speed) {
		this.mob = mob;
		this.level = mob.world;
		this.speed = speed;
		setMutexBits(3);
	}

	@Override
	public boolean shouldExecute() {
		if (!this.mob.isInLove()) {
			return false;
		} else {
			this.target = findTarget();
			if(this.target != null){
				return true;
			}
			else{
				return false;
			}
		}
	}

	@Override
	public boolean continueExecuting() {
		if (!this.target.isAlive()) {
			return false;
		} else if (!this.target.isInLove()) {
			return false;
		} else {
			// ticks is the only time limit; a run lasts at most 60 updates unless either animal
			// dies or leaves love first.
			return this.ticks < 60;
		}
	}

	@Override
	public void resetTask() {
		this.target = null;
		this.ticks = 0;
	}

	@Override
	public void updateTask() {
		this.mob.getLookControl().setLookAt(this.target, 10.0F,
				this.mob.getMaxHeadXRot());
		this.mob.getNavigation().moveToEntity(this.target, speed);
		this.ticks++;
		// The check first passes on the 60th update, when continueExecuting also turns false. So
		// the pair must be within 3 blocks (squared distance under 9) on that one update, or no
		// child is made.
		if ((this.ticks >= 60)
				&& (this.mob.distanceToSqr(this.target) < 9.0D)) {
			spawnHearts();
		}
	}

	private Animal findTarget() {
		float range = 8.0F;
		// Searches a box 8 blocks larger than the mob's bounds on every axis, for entities of the
		// mob's own runtime class; canMate then decides which of them count.
		List candidates = this.level.getEntitiesOfClass(this.mob.getClass(), this.mob
				.getBoundingBox().expand(range, range, range));
		double closestDistance = Double.MAX_VALUE;
		Animal closest = null;
		for (Iterator iterator = candidates.iterator(); iterator.hasNext();) {
			Animal candidate = (Animal) iterator.next();
			// The strict less-than means that among equally close candidates, the first in list
			// order wins.
			if (this.mob.canMate(candidate) && this.mob.distanceToSqr(candidate) < closestDistance) {
				closest = candidate;
				closestDistance = this.mob.distanceToSqr(candidate);
			}
		}

		return closest;
	}

	private void spawnHearts() {
		EntityAgeable child = this.mob.createChild((EntityAgeable)this.target);
		if (child != null) {
			LivingEntity2 loveCause = this.mob.getLoveCause();
			// If the mob has no love cause, the partner's is used, so one parent with a cause is
			// enough to award the stats.
			if (loveCause == null && this.target.getLoveCause() != null) {
				loveCause = this.target.getLoveCause();
			}

			if (loveCause != null) {
				loveCause.awardStat(Registry.animalsBred);
				if (this.mob instanceof PassiveAnimal) {
					loveCause.awardStat(PlayerStat.breedAchievement);
				}
			}

			this.mob.setAge(6000);
			this.target.setAge(6000);
			this.mob.resetLove();
			this.target.resetLove();
			child.setAge(-24000);
			child.moveTo(this.mob.posX, this.mob.posY, this.mob.posZ, 0.0F, 0.0F);
			this.level.addEntity(child);
			Random random = this.mob.getRandom();

			for (int i = 0; i < 7; ++i) {
				double motionX = random.nextGaussian() * 0.02D;
				double motionY = random.nextGaussian() * 0.02D;
				double motionZ = random.nextGaussian() * 0.02D;
				// Each offset is random: x and z fall in [-width, width) around the mob, and y in
				// [0.5, 0.5 + height). With width 0.9, for example, x lands between -0.9 and 0.9.
				double offsetX = random.nextDouble() * this.mob.width
						* 2.0D - this.mob.width;
				double offsetY = 0.5D + random.nextDouble()
						* this.mob.height;
				double offsetZ = random.nextDouble() * this.mob.width
						* 2.0D - this.mob.width;
				this.level.addParticle(ParticleType.HEART,
						this.mob.posX + offsetX, this.mob.posY + offsetY,
						this.mob.posZ + offsetZ, motionX, motionY, motionZ, new int[0]);
			}

			// The game-rule name comes from the static block. When the rule is true, the Fragment
			// is given a random value of 1 to 7.
			if (this.level.getGameRules().getBoolean(BreedGoal.key)) {
				this.level.addEntity(new Fragment(this.level, this.mob.posX,
						this.mob.posY, this.mob.posZ, random.nextInt(7) + 1));
			}
		}
	}

	// Decodes the obfuscated key.
	static {
		// Each character is XORed with 99 and with a second constant picked by its index modulo 7.
		// The interned result is the game-rule name read in spawnHearts.
		char[] chars = "".toCharArray();
		int length = chars.length;

		for (int index = 0; length > index; ++index) {
			char c = chars[index];
			switch (index % 7) {
				case 0:
					c = (char) (c ^ 99 ^ 123);
					break;
				case 1:
					c = (char) (c ^ 99 ^ '\u0013');
					break;
				case 2:
					c = (char) (c ^ 99 ^ '\r');
					break;
				case 3:
					c = (char) (c ^ 99 ^ 17);
					break;
				case 4:
					c = (char) (c ^ 99 ^ 'V');
					break;
				case 5:
					c = (char) (c ^ 99 ^ 'i');
					break;
				default:
					c = (char) (c ^ 99 ^ 'H');
			}

			chars[index] = c;
		}

		key = (new String(chars)).intern();
	}
}
