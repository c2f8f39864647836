/*
 * A tool item used on a fence on the server side. It attaches each eligible creature owned by the
 * player within 7 blocks to a leash knot at that fence.
 */
package net;

import java.util.Iterator;

public class NearbyEntityAction extends Item {
	
	public NearbyEntityAction() {
		setCategory(ItemType.TOOL);
	}
	
	@Override
	public boolean onItemUse(ItemStack stack, LivingEntity2 player, World world, BlockPos settings, Direction2 facing, float x, float y, float z) {
		var flag = ItemStack.isGuardClear();
		var block = world.getBlockState(settings).getBlock();
		var isFence = block instanceof FenceBlock2;
		// When the guard is not clear, the result only reports whether the block is a fence.
		if ( !flag )
			return isFence;
		if ( isFence ) {
			// Only a non-remote world pulls the creatures, but true is returned on both sides.
			if ( !world.isRemote )
				pullNearby(player, world, settings);
			return true;
		}
		return false;
	}
	
	public static boolean pullNearby(LivingEntity2 player, World world, BlockPos settings) {
		// Reuses a knot already at the block. A new knot is created only once a creature
		// qualifies, so nothing is made when no creature is attached.
		var entry = LeashKnot.forBlock(world, settings);
		var flag = false;
		var flag2 = ItemStack.getGuard();
		var range = 7.0;
		var x = settings.getX();
		var y = settings.getY();
		var z = settings.getZ();
		// The box spans 7 blocks in every direction, so a fence at (10, 64, 10) searches from (3,
		// 57, 3) to (17, 71, 17).
		var creatures = world.getEntitiesWithin(EntityCreature.class, new AxisAlignedBB(x - range, y - range, z - range, x + range, y + range, z + range));
		if ( flag2 ) {
			// with the guard set this walks the entries unchecked and never returns
			Iterator iterator = creatures.iterator();
			while ( true )
				if ( !((EntityCreature) iterator.next()).isEligible() )
					while ( true ) ;
		}
		for ( var next : creatures ) {
			var creature = (EntityCreature) next;
			if ( creature.isEligible() )
				if ( creature.getOwner() == player ) {
					if ( entry == null )
						entry = LeashKnot.forBlockAt(world, settings);
					creature.attach(entry, true);
					flag = true;
				}
		}
		// True when at least one creature was attached.
		return flag;
	}
	
}
