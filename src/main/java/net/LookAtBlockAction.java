/*
 * A single-stack item that ray-traces up to 5 blocks along the player's view on right-click and
 * spawns a Boat on the block hit. Placement is refused when a nearby entity's enlarged box
 * contains the eye point. The eye point is interpolated between the previous and current position
 * with a partial tick of 1.0, which yields the current values.
 */
package net;

public class LookAtBlockAction extends Item {
	
	public LookAtBlockAction() {
		maxStackSize = 1;
		setCategory(ItemType.HEAD);
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, LivingEntity2 player) {
		var partialTicks = 1.0F;
		var var2 = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
		var var3 = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
		var x = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
		var flag = ItemStack.isGuardClear();
		var y = (player.prevPosY + (player.posY - player.prevPosY) * partialTicks + (player.getEyeHeight()));

		var flag2 = flag;
		var z = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
		var bounds = new Bounds(x, y, z);
		// 0.017453292 converts degrees to radians, and subtracting pi turns the yaw so that g and
		// h give the horizontal look direction.
		var g = MathUtils.cos(-var3 * 0.017453292F - 3.1415927F);
		var h = MathUtils.sin(-var3 * 0.017453292F - 3.1415927F);
		var k = -MathUtils.cos(-var2 * 0.017453292F);
		var l = MathUtils.sin(-var2 * 0.017453292F);
		// Scaling the horizontal parts by k makes (m, l, n) a unit look vector. For yaw 0 and
		// pitch 0, g is -1, h is 0, k is -1 and l is 0, so the vector is (0, 0, 1).
		var m = h * k;
		var n = g * k;
		var lengthLimit = 5.0;
		var trace = world.rayTrace(bounds, bounds.add(m * lengthLimit, l * lengthLimit, n * lengthLimit), true);
		if ( trace != null ) {
			var var13 = player.getLook(partialTicks);
			// Candidates are the entities inside the player's box, stretched 5 blocks along the
			// look vector and grown by 1 on every side.
			var list = world.getEntitiesInAABB(player, player.getBoundingBox().addCoord(var13.x * lengthLimit, var13.y * lengthLimit, var13.z * lengthLimit).expand(1.0F, 1.0F, 1.0F));
			var var15 = 0;
			var var16 = false;
			if ( flag2 ? var15 < list.size() : true )
				do {
					var entity = (Entity2) list.get(var15);
					if ( flag2 ? entity.canBeCollidedWith() : true ) {
						var var18 = entity.getCollisionBorderSize();
						var axisAlignedBB = entity.getBoundingBox().expand(var18, var18, var18);
						if ( flag2 ) {
							// The entity's box, grown by its collision border, blocks placement
							// once it contains the eye point.
							if ( axisAlignedBB.contains(bounds) )
								var16 = true;
						} else var16 = axisAlignedBB.contains(bounds);
					}
					var15++;
				} while ( var15 < list.size() );

			if ( var16 )
				return stack;

			if ( flag2 ? trace.mode == HitType.BLOCK : true ) {
				var brokenBlock = trace.getSettings();
				// On snow, the boat goes on the block under the snow.
				if ( world.getBlockState(brokenBlock).getBlock() == Blocks2.SNOW )
					brokenBlock = brokenBlock.down();

				var boat = new Boat(world, brokenBlock.getX() + 0.5F, brokenBlock.getY() + 1.0F, brokenBlock.getZ() + 0.5F);
				// Snaps yaw to a quarter turn. Yaw 180 gives 180*4/360 = 2, then 2.5 floors to 2,
				// &3 keeps 2, and minus 1 times 90 gives 90. Yaw 100 gives 0.
				boat.rotationYaw = (((MathUtils.floor((double) (player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) - 1) * 90);
				// The boat's box shrinks by 0.1 so that blocks merely touching it are not counted
				// as collisions.
				var list2 = world.getCollidingEntities(boat, boat.getBoundingBox().expand(-0.1D, -0.1D, -0.1D));
				var isEmpty = list2.isEmpty();
				if ( flag2 ) {
					if ( !isEmpty )
						return stack;

					if ( !world.isRemote )
						world.spawnEntity(boat);

					// isEmpty is reused to hold creative mode, so the stack shrinks only outside
					// creative mode.
					isEmpty = player.abilities.creativeMode;
				}

				if ( !isEmpty )
					stack.stackSize -= 1;

				// Reports the use through the tertiaryTable entry at this item's key.
				player.onEvent(Registry.tertiaryTable[keyOf(this)]);
			}

			if ( Entity2.getEntry() == null )
				ItemStack.setGuard(!flag2);
		}
		return stack;
	}
	
}
