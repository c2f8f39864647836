package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScatterFeature2 extends Feature2 {
	private static final Logger logger;
	private static final String[] names;
	private static final List spawnEntries;
	private static final String[] messages;

	static {
		// Decodes the obfuscated string table, first block with key 32, second with key 42
		String[] decoded = new String[7];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = '\'';
		int offset = -1;
		int key = 32;
		boolean lastBlock = false;

		while(true) {
			++offset;
			char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
			for(int index = 0; index < chars.length; ++index) {
				int mask;
				switch(index % 7) {
				case 0:
					mask = 96;
					break;
				case 1:
					mask = 44;
					break;
				case 2:
					mask = 118;
					break;
				case 3:
					mask = 94;
					break;
				case 4:
					mask = 60;
					break;
				case 5:
					mask = 77;
					break;
				default:
					mask = 63;
				}

				chars[index] = (char)(chars[index] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();
			if((offset += chunkLength) < encodedLength) {
				chunkLength = encoded.charAt(offset);
				continue;
			}

			if(lastBlock) {
				break;
			}

			lastBlock = true;
			encoded = "";
			encodedLength = "".length();
			chunkLength = '\u0006';
			offset = -1;
			key = 42;
		}

		messages = decoded;
		logger = LogManager.getLogger();
		names = new String[]{messages[3], messages[5], messages[4], messages[1]};
		spawnEntries = Lists.newArrayList(new LootEntry[]{new LootEntry(Items.saddle, 0, 1, 1, 10), new LootEntry(Items.ironIngot, 0, 1, 4, 10), new LootEntry(Items.bread, 0, 1, 1, 10), new LootEntry(Items.wheat, 0, 1, 4, 10), new LootEntry(
				Items.gunpowder, 0, 1, 4, 10), new LootEntry(Items.string, 0, 1, 4, 10), new LootEntry(Items.bucket, 0, 1, 1, 10), new LootEntry(Items.goldenApple, 0, 1, 1, 1), new LootEntry(Items.redstone, 0, 1, 4, 10), new LootEntry(Items.record13, 0, 1, 1, 4), new LootEntry(
				Items.recordCat, 0, 1, 1, 4), new LootEntry(Items.nameTag, 0, 1, 1, 10), new LootEntry(Items.goldenHorseArmor, 0, 1, 1, 2), new LootEntry(Items.ironHorseArmor, 0, 1, 1, 5), new LootEntry(Items.diamondHorseArmor, 0, 1, 1, 1)});
	}

	@Override
	public boolean generate(World world, Random random, BlockPos origin) {
		int radiusX = random.nextInt(2) + 2;
		int minX = -radiusX - 1;
		int maxX = radiusX + 1;
		int radiusZ = random.nextInt(2) + 2;
		int minZ = -radiusZ - 1;
		int maxZ = radiusZ + 1;
		int openings = 0;

		// Floor and ceiling must be solid; count air gaps in the walls at floor level
		for(int x = minX; x <= maxX; ++x) {
			for(int y = -1; y <= 4; ++y) {
				for(int z = minZ; z <= maxZ; ++z) {
					BlockPos pos = origin.add(x, y, z);
					boolean solid = world.getBlockState(pos).getBlock().getMaterial().isSolid();
					if(y == -1 && !solid) {
						return false;
					}

					if(y == 4 && !solid) {
						return false;
					}

					if((x == minX || x == maxX || z == minZ || z == maxZ) && y == 0 && world.isAirBlock(pos) && world.isAirBlock(pos.up())) {
						++openings;
					}
				}
			}
		}

		if(openings < 1) {
			return false;
		}

		if(openings > 5) {
			return false;
		}

		for(int x = minX; x <= maxX; ++x) {
			for(int y = 3; y >= -1; --y) {
				for(int z = minZ; z <= maxZ; ++z) {
					BlockPos pos = origin.add(x, y, z);
					if(x != minX && y != -1 && z != minZ && x != maxX && y != 4 && z != maxZ) {
						if(world.getBlockState(pos).getBlock() != Blocks3.chest) {
							world.setBlockToAir(pos);
						}
					} else if(pos.getY() >= 0 && !world.getBlockState(pos.down()).getBlock().getMaterial().isSolid()) {
						world.setBlockToAir(pos);
					} else if(world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
						WorldBlock block = world.getBlockState(pos).getBlock();
						if(block != Blocks3.chest) {
							if(y == -1 && random.nextInt(4) != 0) {
								world.setBlockState(pos, Blocks3.mossyCobblestone.getDefaultState(), 2);
							} else {
								world.setBlockState(pos, Blocks3.cobblestone.getDefaultState(), 2);
							}
						}
					}
				}
			}
		}

		// Up to two chests, each placed against exactly one solid side
		for(int chest = 0; chest < 2; ++chest) {
			for(int attempt = 0; attempt < 3; ++attempt) {
				int chestX = origin.getX() + random.nextInt(radiusX * 2 + 1) - radiusX;
				int chestY = origin.getY();
				int chestZ = origin.getZ() + random.nextInt(radiusZ * 2 + 1) - radiusZ;
				BlockPos chestPos = new BlockPos(chestX, chestY, chestZ);
				if(world.isAirBlock(chestPos)) {
					int solidSides = 0;
					Iterator iterator = DirectionPlane.HORIZONTAL.iterator();
					while(iterator.hasNext()) {
						if(world.getBlockState(chestPos.offset((Direction2) iterator.next())).getBlock().getMaterial().isSolid()) {
							++solidSides;
						}
					}

					if(solidSides == 1) {
						world.setBlockState(chestPos, Blocks3.chest.correctFacing(world, chestPos, Blocks3.chest.getDefaultState()), 2);
						List loot = LootEntry.concat(spawnEntries, new LootEntry[]{Items.enchantedBook.createRandomFeature(random)});
						AbstractTileEntity tileEntity = world.getTileEntity(chestPos);
						if(tileEntity instanceof ChestBlockEntity) {
							LootEntry.fillInventory(random, loot, (ChestBlockEntity) tileEntity, 8);
						}
						break;
					}
				}
			}
		}

		world.setBlockState(origin, Blocks3.mobSpawner.getDefaultState(), 2);
		AbstractTileEntity spawner = world.getTileEntity(origin);
		if(spawner instanceof SyncedTileEntity) {
			((SyncedTileEntity) spawner).getSyncer().setEntityName(this.randomName(random));
		} else {
			logger.error(messages[0] + origin.getX() + messages[6] + origin.getY() + messages[2] + origin.getZ() + "");
		}

		return true;
	}

	private String randomName(Random random) {
		return names[random.nextInt(names.length)];
	}
}
