package net;

import java.util.Random;

public class ForestCabinPiece extends BoundedStructurePiece {
	private boolean lootPlaced;
	private static final String[] nbtKeys2;
	// Decodes the keys used when saving and loading this piece.
	static {
		String[] keys = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char partLength = '\u0005';
		int pos = -1;
		while (true) {
			++pos;
			char chars[] = packed.substring(pos, pos + partLength).toCharArray();
			for (int n = 0; n < chars.length; ++n) {
				char mask;
				switch (n % 7) {
				case 0:
					mask = 13;
					break;
				case 1:
					mask = 49;
					break;
				case 2:
					mask = 18;
					break;
				case 3:
					mask = 44;
					break;
				case 4:
					mask = 51;
					break;
				case 5:
					mask = 48;
					break;
				default:
					mask = 108;
					break;
				}
				chars[n] = (char) (chars[n] ^ (74 ^ mask));
			}
			keys[count++] = new String(chars).intern();
			if ((pos += partLength) < packedLength) {
				partLength = packed.charAt(pos);
				continue;
			}
			break;
		}
		nbtKeys2 = keys;
	}

	public ForestCabinPiece() {
	}

	public ForestCabinPiece(Random random, int x, int z) {
		super(random, x, 64, z, 7, 7, 9);
	}

	@Override
	protected void writeAdditional(CompoundTag nbttagcompound) {
		super.writeAdditional(nbttagcompound);
		nbttagcompound.putBoolean(nbtKeys2[1], this.lootPlaced);
	}

	@Override
	protected void readAdditional(CompoundTag nbttagcompound) {
		super.readAdditional(nbttagcompound);
		this.lootPlaced = nbttagcompound.getBoolean(nbtKeys2[0]);
	}

	@Override
	public boolean generateInBounds(World world, Random random, BoundingBox boundingbox) {
		if (!this.tryPlace(world, boundingbox, 0))
			return false;
		this.fillRegionTwoStates(world, boundingbox, 1, 1, 1, 5, 1, 7, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 1, 4, 2, 5, 4, 7, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 2, 1, 0, 4, 1, 0, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 2, 2, 2, 3, 3, 2, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 1, 2, 3, 1, 3, 6, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 5, 2, 3, 5, 3, 6, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 2, 2, 7, 4, 3, 7, Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()),
				Blocks2.planks.getStateFromMeta(WoodType.SPRUCE.getMetadata()), false);
		this.fillRegionTwoStates(world, boundingbox, 1, 0, 2, 1, 3, 2, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
		this.fillRegionTwoStates(world, boundingbox, 5, 0, 2, 5, 3, 2, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
		this.fillRegionTwoStates(world, boundingbox, 1, 0, 7, 1, 3, 7, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
		this.fillRegionTwoStates(world, boundingbox, 5, 0, 7, 5, 3, 7, Blocks2.log.getDefaultState(), Blocks2.log.getDefaultState(), false);
		this.placeBlock(world, Blocks2.fence.getDefaultState(), 2, 3, 2, boundingbox);
		this.placeBlock(world, Blocks2.fence.getDefaultState(), 3, 3, 7, boundingbox);
		this.placeBlock(world, Blocks2.air.getDefaultState(), 1, 3, 4, boundingbox);
		this.placeBlock(world, Blocks2.air.getDefaultState(), 5, 3, 4, boundingbox);
		this.placeBlock(world, Blocks2.air.getDefaultState(), 5, 3, 5, boundingbox);
		this.placeBlock(world, Blocks2.flowerPot.getDefaultState().withProperty(PlantBlock3.VARIANT, PlantVariant.MUSHROOM_RED),
				1, 3, 5, boundingbox);
		this.placeBlock(world, Blocks2.craftingTable.getDefaultState(), 3, 2, 6, boundingbox);
		this.placeBlock(world, Blocks2.cauldron.getDefaultState(), 4, 2, 6, boundingbox);
		this.placeBlock(world, Blocks2.fence.getDefaultState(), 1, 2, 1, boundingbox);
		this.placeBlock(world, Blocks2.fence.getDefaultState(), 5, 2, 1, boundingbox);

		int frontRotation = this.getFacingRotation(Blocks2.oakStairs, 3);
		int rotation = this.getFacingRotation(Blocks2.oakStairs, 1);
		int rotation2 = this.getFacingRotation(Blocks2.oakStairs, 0);
		int rotation3 = this.getFacingRotation(Blocks2.oakStairs, 2);
		this.fillRegionTwoStates(world, boundingbox, 0, 4, 1, 6, 4, 1, Blocks2.spruceStairs.getStateFromMeta(frontRotation),
				Blocks2.spruceStairs.getStateFromMeta(frontRotation), false);
		this.fillRegionTwoStates(world, boundingbox, 0, 4, 2, 0, 4, 7, Blocks2.spruceStairs.getStateFromMeta(rotation2),
				Blocks2.spruceStairs.getStateFromMeta(rotation2), false);

		this.fillRegionTwoStates(world, boundingbox, 6, 4, 2, 6, 4, 7, Blocks2.spruceStairs.getStateFromMeta(rotation),
				Blocks2.spruceStairs.getStateFromMeta(rotation), false);

		this.fillRegionTwoStates(world, boundingbox, 0, 4, 8, 6, 4, 8, Blocks2.spruceStairs.getStateFromMeta(rotation3),
				Blocks2.spruceStairs.getStateFromMeta(rotation3), false);

		for (int i = 2; i <= 7; i += 5) {
			for (int l = 1; l <= 5; l += 4)
				this.fillColumnDown(world, Blocks2.log.getDefaultState(), l, -1, i, boundingbox);
		}

		if (!this.lootPlaced) {
			int witchX = this.getWorldX(2, 5);
			int witchY = this.getWorldY(2);
			int witchZ = this.getWorldZ(2, 5);

			if (boundingbox.contains(new BlockPos(witchX, witchY, witchZ))) {
				this.lootPlaced = true;
				Witch entitywitch = new Witch(world);

				entitywitch.setLocationAndAngles(witchX + 0.5, witchY, witchZ + 0.5, 0.0F, 0.0F);
				entitywitch.onInitialSpawn(world.getDifficultyForLocation(new BlockPos(witchX, witchY, witchZ)), null);
				world.spawnEntityInWorld(entitywitch);
			}
		}

		return true;
	}
}
