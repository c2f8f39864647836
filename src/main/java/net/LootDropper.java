/*
 * Spills every non-null slot of a container into the world as item entities, at a block corner or
 * at an entity's position. Each stack is split into random-sized item entities.
 */
package net;

import java.util.Random;

public class LootDropper {
	private static final Random random = new Random();

	public static void dropLoot(World level, BlockPos pos, ItemContainer2 container) {
		LootDropper.dropStacks(level, pos.getX(), pos.getY(), pos.getZ(), container);
	}

	public static void dropLootAt(World level, Entity2 entity, ItemContainer2 container) {
		LootDropper.dropStacks(level, entity.posX, entity.posY, entity.posZ, container);
	}

	private static void dropStacks(World level, double x, double y, double z, ItemContainer2 container) {
		for (int slot = 0; slot < container.size2(); ++slot) {
			ItemStack stack = container.get(slot);
			if (stack != null) {
				LootDropper.dropStack(level, x, y, z, stack);
			}
		}
	}

	private static void dropStack(World level, double x, double y, double z, ItemStack stack) {
		// One offset per stack, each in [0.1, 0.9), so all pieces of a stack appear at the same
		// spot inside the block.
		float offsetX = random.nextFloat() * 0.8F + 0.1F;
		float offsetY = random.nextFloat() * 0.8F + 0.1F;
		float offsetZ = random.nextFloat() * 0.8F + 0.1F;

		while (stack.stackSize > 0) {
			int count;
			// Pieces hold 10 to 30 items, and the last one is cut to what remains. A stack of 45,
			// for example, might split into 22, 18 and 5.
			count = random.nextInt(21) + 10;

			if (count > stack.stackSize) {
				count = stack.stackSize;
			}

			// This drains the container's own stack in place down to zero, while each entity gets
			// a new ItemStack.
			stack.stackSize -= count;
			ItemEntity2 itemEntity = new ItemEntity2(level, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(
					stack.getItem(), count, stack.getDamage()));
			// The tag is copied onto each piece so that pieces do not share one tag object.
			if (stack.hasTagCompound()) {
				itemEntity.getItem().setTagCompound(
						(CompoundTag) stack.getTagCompound().copy());
			}

			float motionScale = 0.05F;
			itemEntity.motionX = random.nextGaussian() * motionScale;
			// The extra 0.2 gives each piece an upward toss in addition to its random spread.
			itemEntity.motionY = random.nextGaussian() * motionScale + 0.20000000298023224;
			itemEntity.motionZ = random.nextGaussian() * motionScale;
			level.addEntity(itemEntity);
		}

	}
}
