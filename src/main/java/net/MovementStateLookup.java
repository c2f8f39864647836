/*
 * Static registry mapping entity classes to the MovementState they use. The map is filled once in
 * the static initializer and only read afterwards. Of the 32 classes registered, Squid and
 * EntityBoat map to IN_WATER and every other class maps to ON_GROUND.
 */
package net;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class MovementStateLookup
{
	private static final HashMap movementStates = Maps.newHashMap();

	/**
	 * The lookup uses the exact Class object as a HashMap key and does not walk superclasses. A
	 * class that is not registered, including a subclass of a registered one, returns null, so
	 * callers must handle a missing entry. The raw map requires the cast to MovementState.
	 */
	public static MovementState getMovementState(Class type)
	{
		return (MovementState) movementStates.get(type);
	}

	static
	{
		movementStates.put(HangingFlyer.class, MovementState.ON_GROUND);
		movementStates.put(LegacyEntity93.class, MovementState.ON_GROUND);
		movementStates.put(PassiveAnimal.class, MovementState.ON_GROUND);
		movementStates.put(Horse.class, MovementState.ON_GROUND);
		movementStates.put(ItemHolder.class, MovementState.ON_GROUND);
		movementStates.put(Ocelot.class, MovementState.ON_GROUND);
		movementStates.put(SheepLikeMob.class, MovementState.ON_GROUND);
		movementStates.put(EntityHorse.class, MovementState.ON_GROUND);
		movementStates.put(LegacyEntity91.class, MovementState.ON_GROUND);
		movementStates.put(ArcherMob.class, MovementState.ON_GROUND);
		movementStates.put(Squid.class, MovementState.IN_WATER);
		movementStates.put(MobEntity2.class, MovementState.ON_GROUND);
		movementStates.put(EntityLiving.class, MovementState.ON_GROUND);
		movementStates.put(BlockEntity.class, MovementState.ON_GROUND);
		movementStates.put(EffectEntity.class, MovementState.ON_GROUND);
		movementStates.put(EntitySpider.class, MovementState.ON_GROUND);
		movementStates.put(FlamingMob.class, MovementState.ON_GROUND);
		movementStates.put(CaveSpider.class, MovementState.ON_GROUND);
		movementStates.put(Creeper.class, MovementState.ON_GROUND);
		movementStates.put(Enderman.class, MovementState.ON_GROUND);
		movementStates.put(Endermite.class, MovementState.ON_GROUND);
		movementStates.put(CreeperLikeMob.class, MovementState.ON_GROUND);
		movementStates.put(Giant.class, MovementState.ON_GROUND);
		movementStates.put(EntityBoat.class, MovementState.IN_WATER);
		movementStates.put(LimbEntity.class, MovementState.ON_GROUND);
		movementStates.put(AngerableEntity.class, MovementState.ON_GROUND);
		movementStates.put(LegacyEntity60.class, MovementState.ON_GROUND);
		movementStates.put(Wolf.class, MovementState.ON_GROUND);
		movementStates.put(Slime.class, MovementState.ON_GROUND);
		movementStates.put(Spider.class, MovementState.ON_GROUND);
		movementStates.put(Witch.class, MovementState.ON_GROUND);
		movementStates.put(ZombieEntity.class, MovementState.ON_GROUND);
	}
}
