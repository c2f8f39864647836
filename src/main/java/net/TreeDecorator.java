/*
 * Defines a biome whose bonus form swaps the top block and scatters extra features when its
 * surface is built. Its mutated variant is a snowy bonus copy with a suffixed name and raised
 * height. Every tree it offers is a new SpruceTreeFeature2.
 */
package net;

import java.util.Random;

public class TreeDecorator extends Biome
{
	private boolean hasBonus;
	private BonusFeature mainFeature = new BonusFeature();
	private RingFeature secondaryFeature = new RingFeature(4);
	private static final String suffix;

	public TreeDecorator(int id, boolean hasBonus)
	{
		super(id);
		this.hasBonus = hasBonus;
		if (hasBonus)
		{
			this.topBlock = Blocks3.VARIANT_TOP_BLOCK.getState();
		}

		this.creatureSpawns.clear();
	}

	@Override
	public void buildSurface(World world, Random rand, BlockPos pos)
	{
		int tfk = TerrainLayer.getFlag();

		if (tfk == 0 && this.hasBonus)
		{
			for (int int0 = 0; int0 < 3; ++int0)
			{
				// Offsets of 8 to 23 blocks in x and z; each feature is placed at the surface
				// height of that column.
				int int1 = rand.nextInt(16) + 8;
				int int2 = rand.nextInt(16) + 8;
				this.mainFeature.generate(world, rand, world.getSurfacePos(pos.offset(int1, 0, int2)));
			}

			for (int int1 = 0; int1 < 2; ++int1)
			{
				int int3 = rand.nextInt(16) + 8;
				int int4 = rand.nextInt(16) + 8;
				this.secondaryFeature.generate(world, rand, world.getSurfacePos(pos.offset(int3, 0, int4)));
			}
		}

		super.buildSurface(world, rand, pos);
	}

	@Override
	public AbstractTreeFeature getRandomTree(Random random)
	{
		return new SpruceTreeFeature2(false);
	}

	@Override
	protected Biome createMutatedVariant(int id)
	{
		Biome variant = (new TreeDecorator(id, true)).setColorWithFog(13828095, true).setName(this.name + suffix).setSnowy().setClimate(0.0F, 0.5F).setHeight(new Vector2(this.depth + 0.1F, this.scale + 0.1F));

		// Depth and scale are set last, to this biome's values plus 0.3 and 0.4; a parent depth of
		// 0.2 gives the variant 0.5.
		variant.depth = this.depth + 0.3F;
		variant.scale = this.scale + 0.4F;
		return variant;
	}
	
	// Decodes the name suffix
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] buffer = chars;
		int seed = 115;

		for (int index = 0; length > index; ++index)
		{
			char current = buffer[index];
			int key = seed;
			byte mask;

			switch (index % 7)
			{
			case 0:
				mask = 24;
				break;
			case 1:
				mask = 124;
				break;
			case 2:
				mask = 84;
				break;
			case 3:
				mask = 88;
				break;
			case 4:
				mask = 50;
				break;
			case 5:
				mask = 90;
				break;
			default:
				mask = 15;
			}

			// Each char is XORed with seed 115 and with a mask that repeats every seven positions.
			buffer[index] = (char) (current ^ key ^ mask);
		}

		suffix = new String(buffer).intern();
	}
}
