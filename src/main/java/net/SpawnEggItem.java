package net;

import java.util.Iterator;
import java.util.List;

public class SpawnEggItem extends Item {
	private static final String[] STRINGS;

	// Decodes the packed string table used by this class
	static {
		String[] decoded = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0005';
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 7) {
					case 0:
						key = 66;
						break;
					case 1:
						key = 2;
						break;
					case 2:
						key = 53;
						break;
					case 3:
						key = 8;
						break;
					case 4:
						key = 50;
						break;
					case 5:
						key = 24;
						break;
					default:
						key = 105;
						break;
				}
				chars[index] = (char) (chars[index] ^ (81 ^ key));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) >= packedLength) {
				break;
			}
			chunkLength = packed.charAt(offset);
		}
		STRINGS = decoded;
	}

	public SpawnEggItem() {
		this.setHasSubtypes(true);
		this.setItemType(ItemType.ANY);
	}

	@Override
	public String getDisplayName(ItemStack itemstack) {
		boolean guard = ItemStack.isGuardClear();
		String name = ("" + TranslationUtil.translate(this.getTranslationKey() + STRINGS[0]))
				.trim();
		String meta = EntityList.getNameById(itemstack.getDamage());

		if (!guard) {
			return meta;
		}

		if (meta != null) {
			name += " " + TranslationUtil.translate(STRINGS[1] + meta + STRINGS[2]);
		}

		return name;
	}

	@Override
	public int getColor(ItemStack itemstack, int i) {
		boolean guard = ItemStack.getGuard();
		Point3i point3i = (Point3i) EntityList.idToSpawnData.get(itemstack
				.getDamage());

		if (point3i == null) {
			return 16777215;
		}

		if (guard) {
			return i;
		}

		if (i == 0) {
			return point3i.height;
		}
		return point3i.depth;
	}

	@Override
	public boolean canPlace(ItemStack itemStack, LivingEntity2 entityPlayer, World world,
			BlockPos pos, Direction2 side, float hitX, float hitY,
			float hitZ) {
		boolean guard = ItemStack.getGuard();
		boolean canPlace = world.isRemote;
		if (guard) {
			return canPlace;
		}
		if (canPlace) {
			return true;
		}
		canPlace = entityPlayer.canUseItem(pos.offset(side), side, itemStack);
		if (!canPlace) {
			return false;
		}
		else {
			BlockState blockstate = world.getBlockState(pos);

			if (blockstate.getBlock() == Blocks2.mobSpawner) {
				AbstractTileEntity tileentity = world.getTileEntity(pos);

				if (tileentity instanceof SyncedTileEntity) {
					SignText spawnerSyncer = ((SyncedTileEntity) tileentity)
							.getSyncer();
					spawnerSyncer.setEntityName(EntityList
							.getNameById(itemStack.getDamage()));
					tileentity.markDirty();
					world.markBlockDirty(pos);

					if (entityPlayer.abilities.creativeMode) {
						return true;
					}

					--itemStack.stackSize;
					return true;
				}
			}

			pos = pos.offset(side);
			double yOffseth = 0.0D;

			if ((side == Direction2.UP)
					&& (blockstate instanceof BlockHalfProperty)) {
				yOffseth = 0.5D;
			}

			Entity2 entity = spawnEntity(world, itemStack.getDamage(),
					(pos.getX() + 0.5D), (pos.getY() + yOffseth),
					(pos.getZ() + 0.5D));

			if (entity == null) {
				return true;
			}

			if ((entity instanceof LivingEntity) && (itemStack.hasDisplayName())) {
				entity.setCustomName(itemStack.getDisplayName());
			}

			if (entityPlayer.abilities.creativeMode) {
				return true;
			}
			--itemStack.stackSize;

			return true;
		}
	}

	@Override
	public ItemStack onItemUse(ItemStack itemStack, World world,
			LivingEntity2 entityPlayer) {
		boolean guard = ItemStack.isGuardClear();
		if (world.isRemote) {
			return itemStack;
		}
		HitResult movingobjectposition = rayTrace(world, entityPlayer, true);

		if (guard) {
			if (movingobjectposition == null) {
				return itemStack;
			}
			if (movingobjectposition.type != HitType.BLOCK) {
				return itemStack;
			}
		}
		BlockPos blockpos = movingobjectposition.getBlockPos();

		boolean usable = world.canModify(entityPlayer, blockpos);
		if (guard) {
			if (!usable) {
				return itemStack;
			}
			usable = entityPlayer.canUseItem(blockpos, movingobjectposition.side,
					itemStack);
			if (!usable) {
				return itemStack;
			}
			usable = world.getBlockState(blockpos).getBlock() instanceof BaseBlock;
		}
		if (!usable) {
			return itemStack;
		}

		Entity2 entity = spawnEntity(world, itemStack.getDamage(),
				(blockpos.getX() + 0.5D), (blockpos.getY() + 0.5D),
				(blockpos.getZ() + 0.5D));

		if (guard && entity == null) {
			return itemStack;
		}

		boolean skipConsume = entity instanceof LivingEntity;
		if (guard) {
			if (skipConsume && itemStack.hasDisplayName()) {
				((CreatureEntity) entity).setCustomName(itemStack.getDisplayName());
			}
			skipConsume = entityPlayer.abilities.creativeMode;
		}

		if (!skipConsume) {
			--itemStack.stackSize;
		}

		entityPlayer.addStat(Registry.tertiaryTable[Item.getItemId(this)]);
		return itemStack;
	}

	public static Entity2 spawnEntity(World world, int i, double d0, double d1,
			double d2) {
		boolean guard = ItemStack.getGuard();
		if (!EntityList.idToSpawnData.containsKey(i))
			return null;
		Entity2 entity = null;

		for (int j = 0;; j++) {
			if (j < 1) {
				entity = EntityList.createById(i, world);
			} else if (!guard) {
				return entity;
			}
			if ((entity instanceof LivingEntity) ||
					(guard)) {
				CreatureEntity entityliving = (CreatureEntity) entity;
				entity.setPositionAndAngles(d0, d1, d2, MathUtils.wrapDegrees(world.rand.nextFloat() * 360.0F), 0.0F);
				entityliving.headYaw = entityliving.rotationYaw;
				entityliving.bodyYaw = entityliving.rotationYaw;
				entityliving.initializeSpawn(world.getDifficultyForLocation(new BlockPos(entityliving)), null);
				world.addEntity(entity);
				entityliving.playAmbientSound();
			}
		}
	}

	@Override
	public void getSubItems(Item par1, ItemType par2CreativeTabs,
			List par3List) {
		boolean guard = ItemStack.getGuard();
		// With the guard set, the first entry is read before hasNext is checked
		for (Iterator iterator = EntityList.idToSpawnData.values()
				.iterator(); (guard) || (iterator.hasNext()); guard = false) {
			Point3i point3i = (Point3i) iterator.next();
			par3List.add(new ItemStack(par1, 1, point3i.width));
		}
	}
}
