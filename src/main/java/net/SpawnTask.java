/*
 * Runs a nightly zombie siege against a large village near a player. tick is called repeatedly:
 * daytime resets state to 0, around midnight a one-in-ten roll arms the siege, and state 2 ends
 * the night's work. Once armed, findSpawnSpot chooses target and spawnX/Y/Z, and spawnMob and
 * findSpawnPosition reuse them for every zombie.
 */
package net;

import java.util.Iterator;
import java.util.List;

public class SpawnTask {

	private World world;
	private boolean active;
	/**
	 * state starts at -1, so nothing happens until the first daytime tick sets it to 0.
	 */
	private int state = -1, cooldown;
	private int retries;
	private Village target;
	private int spawnX, spawnY, spawnZ;

	public SpawnTask(World world) {
		this.world = world;
	}

	public void tick() {
		if(world.isDaytime()) {
			state = 0;
			return;
		}

		if(state == 2) {
			return;
		}

		if(state == 0) {
			float r = this.world.getCelestialAngle(0.0f);
			if(r < 0.5 || r > 0.501) {
				return;
			}

			// Reached only while the celestial angle is between 0.5 and 0.501; a failed roll skips
			// the rest of the night.
			state = world.rand.nextInt(10) == 0 ? 1 : 2;
			active = false;
			if(state == 2) {
				return;
			}
		}

		if(state == -1) {
			return;
		}

		// A failed search leaves active false, so the next tick searches again.
		if(!active) {
			if(!findSpawnSpot()) {
				return;
			}
			active = true;
		}

		// Spawn attempts happen every third tick: the search sets retries to 0, and each attempt
		// resets it to 2. cooldown counts attempts, not successful spawns, so 20 attempts run
		// before state becomes 2.
		if(retries > 0) {
			retries--;
			return;
		}

		retries = 2;

		if(cooldown > 0) {
			spawnMob();
			cooldown--;
			return;
		}

		state = 2;
	}

	private boolean findSpawnSpot() {
		List playerList = this.world.playerEntities;
		Iterator players = playerList.iterator();

		while(true) {
			while(true) {
				if(!players.hasNext()) {
					return false;
				}

				LivingEntity2 player = (LivingEntity2)players.next();
				if(player.isSpectator()) {
					continue;
				}
				this.target = this.world.getVillages().findNearest(new BlockPos(player), 1);

				// A village qualifies only with at least 10 doors, a lifetime of at least 20 and
				// at least 20 villagers; otherwise the next player is tried.
				if(this.target != null && this.target.getDoorCount() >= 10 && this.target.getLifetime() >= 20 && this.target.getVillagerCount() >= 20) {
					BlockPos pos = this.target.getCenter();
					float radius = this.target.getRadius();
					boolean blocked = false;

					// try up to ten points near the village edge that lie in no other village
					int i;
					for(i = 0; i < 10; ++i) {
						float angle = this.world.rand.nextFloat() * 3.1415927F * 2.0F;
						// Each point lies at 0.9 of the radius from the centre, at a random angle
						// and at the centre's height.
						this.spawnX = pos.getX() + (int)(MathHelper.cos(angle) * radius * 0.9D);
						this.spawnY = pos.getY();
						this.spawnZ = pos.getZ() + (int)(MathHelper.sin(angle) * radius * 0.9D);
						blocked = false;

						Iterator it = this.world.getVillages().getHolders().iterator();

						while(it.hasNext()) {
							Village co = (Village)it.next();
							if(co == this.target) {
								continue;
							}

							if(co.isWithinRadius(new BlockPos(this.spawnX, this.spawnY, this.spawnZ))) {
								blocked = true;
								break;
							}
						}

						if(!blocked) {
							break;
						}
					}

					// If all ten points fall inside other villages, the search fails for this tick
					// without trying further players.
					if(blocked) {
						return false;
					}

					// If no spawnable block is found near the point, the next player is tried.
					Bounds spot = findSpawnPosition(new BlockPos(this.spawnX, this.spawnY, this.spawnZ));
					if(spot != null) {
						break;
					}
				}
			}

			this.retries = 0;
			this.cooldown = 20;
			return true;
		}
	}

	private boolean spawnMob() {
		Bounds spot = this.findSpawnPosition(new BlockPos(this.spawnX, this.spawnY, this.spawnZ));
		if(spot == null) {
			return false;
		}
		ZombieEntity mob;
		try {
			mob = new ZombieEntity(this.world);
			mob.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos(mob)), null);
			mob.setVillager(false);
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}

		mob.setLocationAndAngles(spot.x, spot.y, spot.z, this.world.rand.nextFloat() * 360.0f, 0.0f);
		this.world.spawnEntity(mob);
		mob.setHomePosAndDistance(this.target.getCenter(), this.target.getRadius());
		return true;
	}

	private Bounds findSpawnPosition(BlockPos center) {
		for(int attempt = 0; attempt < 10; ++attempt) {
			// Offsets are -8 to 7 on x and z and -3 to 2 on y; the block must lie in the target
			// village and allow ground spawning.
			BlockPos pos = center.add(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);
			if(this.target.isWithinRadius(pos) && SpawnHelper.canSpawnAt(MovementState.ON_GROUND, this.world, pos)) {
				return new Bounds(pos.getX(), pos.getY(), pos.getZ());
			}
		}

		return null;
	}
}
