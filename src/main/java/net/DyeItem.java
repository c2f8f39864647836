/*
 * Dye items whose stack damage selects a DyeColor. White dye grows growable blocks, brown dye
 * places cocoa on the side of a jungle log, and any dye recolours an unsheared LegacyEntity91. The
 * creative listing holds sixteen subtypes. Several methods read an ItemStack guard flag and, when
 * it is set, return whether the effect would apply instead of applying it. useOn relies on
 * growCrop for the white-dye case.
 */
package net;

import java.util.List;

public class DyeItem extends Item {
	/**
	 * Sixteen packed colour values, the same count as the subtypes fillItemCategory adds.
	 */
	public static final int[] DYE_COLORS = new int[] { 1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799,
			11250603, 4408131, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 15790320 };

	public DyeItem() {
		setHasSubtypes(true);
		setMaxDamage(0);
		setCreativeTab(ItemType.BOW);
	}

	@Override
	public String getDescriptionId(ItemStack stack) {
		int damage = stack.getDamage();
		// The key is the item's translation key, a dot, and the name DyeColor.byMetadata gives for
		// the stack damage.
		return new StringBuilder(String.valueOf(super.getTranslationKey())).append(".").append(DyeColor.byMetadata(damage).getName()).toString();
	}

	@Override
	public boolean useOn(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 face, float hitX,
			float hitY, float hitZ) {
		boolean guardClear = ItemStack.getGuard();
		int damage;
		try {
			// damage first holds 1 or 0 for whether the user may act on the block next to the
			// clicked face. With the guard flag set, that 1 or 0 is what selects the colour below.
			// Otherwise a refusal returns false and the real stack damage is used.
			damage = player.canUseItem(pos.offset(face), face, stack) ? 1 : 0;
			if (!guardClear) {
				if (damage == 0)
					return false;
				damage = stack.getDamage();
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		DyeColor color = DyeColor.byMetadata(damage);
		DyeColor color1 = color;
		DyeColor color2 = DyeColor.WHITE;
		// Without the guard, white dye goes to growCrop, and on the server a successful grow plays
		// world event 2005 at the block; the later check is then against brown. With the guard
		// set, color2 stays white for that check.
		if (!guardClear) {
			try {
				if (color1 == color2) {
					if (!growCrop(stack, world, pos)) {
						return false;
					}
					if (!world.isRemote) {
						world.playEvent(2005, pos, 0);
					}
					return true;
				}
			} catch (WrappedReportException e) {
				throw propagate(e);
			}
			color1 = color;
			color2 = DyeColor.BROWN;
		}

		if (color1 == color2) {
			BlockState state = world.getBlockState(pos);
			WorldBlock block = state.getBlock();
			try {
				// Only a jungle-variant LOG is a target. The bottom face is always refused, and
				// the top face too unless the guard is set.
				if (block == Blocks2.LOG && state.getValue(PlanksBlock.VARIANT) == WoodType.JUNGLE) {
					Direction2 face1 = face;
					Direction2 side = Direction2.DOWN;
					if (face1 == side) {
						return false;
					}
					Direction2 face2 = face;
					Direction2 top = Direction2.UP;
					if (!guardClear && face2 == top) {
						return false;
					}
					BlockPos pos1 = pos.offset(face);
					boolean air = world.isAirBlock(pos1);
					// With the guard set, the answer is just whether the adjacent block is air.
					// Without it, a non-air spot still returns true but places nothing.
					if (guardClear)
						return air;
					if (!air)
						return true;
					BlockState state1 = Blocks2.COCOA.onBlockPlaced(world, pos1, face, hitX, hitY, hitZ, 0,
							player);
					// Cocoa gets the state onBlockPlaced chooses for the clicked face and hit
					// point, set with flag 2; creative users keep their dye.
					world.setBlockState(pos1, state1, 2);
					boolean instabuild = player.abilities.creativeMode;
					if (!instabuild) {
						stack.stackSize--;
					}
					return true;
				}
			} catch (WrappedReportException e) {
				throw propagate(e);
			}
		}

		return false;
	}

	public static boolean growCrop(ItemStack stack, World world, BlockPos pos) {
		boolean guardClear = ItemStack.getGuard();
		BlockState state = world.getBlockState(pos);
		try {
			boolean isGrowable = state.getBlock() instanceof IGrowable;
			// With the guard set, this only reports whether the block is IGrowable. Otherwise a
			// non-growable block falls through to false.
			if (guardClear || !isGrowable) {
				return isGrowable;
			}
			IGrowable growable = (IGrowable) state.getBlock();
			if (growable.canGrow(world, pos, state, world.isRemote)) {
				// Only the server grows the block and uses up one item, and the item is used even
				// when canUseBonemeal declines. Both sides return true once canGrow holds.
				if (!world.isRemote) {
					if (growable.canUseBonemeal(world, world.rand, pos, state)) {
						growable.grow(world, world.rand, pos, state);
					}

					stack.stackSize--;
				}

				return true;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		try {
			return false;
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
	}

	public static void spawnGrowthParticles(World world, BlockPos pos, int i) {
		boolean guardClear = ItemStack.isGuardClear();
		try {
			// With the guard clear, a count of 0 becomes 15, and a block whose map colour is
			// Material3.AIR gets no particles.
			if (guardClear && i == 0) {
				i = 15;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		WorldBlock block = world.getBlockState(pos).getBlock();
		try {
			if (guardClear && block.getMapColor() == Material3.AIR) {
				return;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		// Bounds are updated first because getMaxZ scales the random height of each particle
		// within the block.
		block.setBlockBoundsBasedOnState(world, pos);
		// Without the guard the first particle is spawned before the count is checked
		boolean first = !guardClear;
		for (int count = 0; first || count < i; count++) {
			first = false;
			// Each particle gets a small Gaussian velocity on all three axes, with standard
			// deviation 0.02.
			double xv = random.nextGaussian() * 0.02;
			double yv = random.nextGaussian() * 0.02;
			double zv = random.nextGaussian() * 0.02;
			world.spawnParticle(ParticleType.VILLAGER_HAPPY, pos.getX() + random.nextFloat(),
					pos.getY() + random.nextFloat() * block.getMaxZ(), pos.getZ() + random.nextFloat(), xv, yv, zv,
					new int[0]);
		}
	}

	@Override
	public boolean interactLivingEntity(ItemStack stack, LivingEntity2 player, LivingEntity entity) {
		boolean guardClear = ItemStack.getGuard();
		try {
			boolean isSheep = entity instanceof LegacyEntity91;
			if (guardClear || !isSheep) {
				return isSheep;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		LegacyEntity91 sheep = (LegacyEntity91) entity;
		DyeColor color = DyeColor.byMetadata(stack.getDamage());
		try {
			// A sheared sheep, or one already of this colour, returns true without using dye.
			// Otherwise it is recoloured and one item is used.
			if (sheep.isSheared() || sheep.getColor() == color) {
				return true;
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
		sheep.setColor(color);
		stack.stackSize--;
		return true;
	}

	@Override
	public void fillItemCategory(Item item, ItemType tab, List list) {
		boolean guardClear = ItemStack.isGuardClear();
		try {
			// Metadata 0 to 15 each add one stack. After that nothing more is added, and the loop
			// leaves through the return when the guard flag is clear.
			for (int i = 0;; i++) {
				if (i < 16) {
					list.add(new ItemStack(item, 1, i));
				} else if (guardClear) {
					return;
				}
			}
		} catch (WrappedReportException e) {
			throw propagate(e);
		}
	}

	/**
	 * Returns the exception as is, so each catch can be written as throw propagate(e).
	 */
	private static WrappedReportException propagate(WrappedReportException e) {
		return e;
	}
}
