package net;

public class ItemEntity extends EntityBase {
  private float pickupChance = 1.0F;
  private static final String[] stringTable;

  public ItemEntity(World world) {
    super(world);
  }

  public ItemEntity(World world, BlockPos pos, Direction2 face) {
    super(world, pos);
    setFacing(face);
  }

  @Override
  protected void initDataWatchers() {
    getDataWatcher().setInt(8, 5);
    getDataWatcher().set(9, Byte.valueOf((byte) 0));
  }

  @Override
  public float getEyeHeight() {
    return 0.0F;
  }

  @Override
  public boolean moveEntity(DamageSource pos, float amount) {
    boolean checking = ExecutionFlags.isChecking();
    boolean result = isInvulnerableTo(pos);
    if (!checking) {
      return result;
    }
    if (result) {
      return false;
    }
    if (!pos.isReversed() && getItem() != null) {
      if (!world.isRemote) {
        handleCollision(pos.getSecondary(), false);
        setItem(null);
      }
      return true;
    }
    return super.moveEntity(pos, amount);
  }

  @Override
  public int getTypeId() {
    return 12;
  }

  @Override
  public int getObjectTypeId() {
    return 12;
  }

  @Override
  public boolean isWithinRange(double distance) {
    boolean checking = ExecutionFlags.isChecking();
    double range = 16.0 * 64.0 * renderDistanceWeight;
    double rangeSq = range * range;
    if (!checking) {
      return distance != rangeSq;
    }
    return distance < rangeSq;
  }

  @Override
  public void onCollision(Entity2 entity) {
    handleCollision(entity, true);
  }

  public void handleCollision(Entity2 entity, boolean dropSelf) {
    boolean bypassing = ExecutionFlags.isBypassing();
    if (!bypassing && !world.getGameRules().getBoolean(stringTable[2])) {
      return;
    }
    ItemStack item = getItem();
    boolean drop = entity instanceof LivingEntity2;
    if (!bypassing) {
      if (drop) {
        LivingEntity2 player = (LivingEntity2) entity;
        if (player.abilities.creativeMode) {
          detachItem(item);
          return;
        }
      }
      drop = dropSelf;
    }
    if (drop) {
      entityDropItem(new ItemStack(Items.itemFrame), 0.0F);
    }
    if (item == null) {
      return;
    }
    if (!bypassing) {
      if (!(random.nextFloat() < pickupChance)) {
        return;
      }
      item = item.copy();
      detachItem(item);
    }
    entityDropItem(item, 0.0F);
  }

  private void detachItem(ItemStack item) {
    boolean checking = ExecutionFlags.isChecking();
    if (checking && item == null) {
      return;
    }
    if (checking && item.getItem() == Items.filledMap) {
      ((SurfaceFeature) item.getItem()).getOrCreateData(item, world).markers
          .remove(stringTable[7] + getEntityId());
    }
    item.setCapabilities(null);
  }

  public ItemStack getItem() {
    return getDataWatcher().getObject(8);
  }

  public void setItem(ItemStack stack) {
    updateItem(stack, true);
  }

  private void updateItem(ItemStack stack, boolean advanceRedstone) {
    boolean checking = ExecutionFlags.isChecking();
    if (checking) {
      if (stack != null) {
        stack = stack.copy();
        stack.stackSize = 1;
        stack.setCapabilities(this);
      }
      getDataWatcher().update(8, stack);
      getDataWatcher().invalidate(8);
    }
    if (!advanceRedstone) {
      return;
    }
    if (checking && hangingPosition == null) {
      return;
    }
    world.updateComparatorOutputLevel(hangingPosition, Blocks2.air);
  }

  public int getVariant() {
    return getDataWatcher().getByte(9);
  }

  public void setVariant(int variant) {
    updateVariant(variant, true);
  }

  private void updateVariant(int rawData, boolean advanceRedstone) {
    boolean bypassing = ExecutionFlags.isBypassing();
    if (!bypassing) {
      getDataWatcher().update(9, Byte.valueOf((byte) (rawData % 8)));
      if (!advanceRedstone) {
        return;
      }
      if (hangingPosition == null) {
        return;
      }
    }
    world.updateComparatorOutputLevel(hangingPosition, Blocks2.air);
  }

  @Override
  public void writeEntityToNBT(CompoundTag tag) {
    if (ExecutionFlags.isChecking() && getItem() != null) {
      tag.put(stringTable[8], getItem().writeToNbt(new CompoundTag()));
      tag.putByte(stringTable[1], (byte) getVariant());
      tag.putFloat(stringTable[0], pickupChance);
    }
    super.writeEntityToNBT(tag);
  }

  @Override
  public void readEntityFromNBT(CompoundTag tag) {
    boolean checking = ExecutionFlags.isChecking();
    CompoundTag compoundtag = tag.getCompound(stringTable[4]);
    if (!checking) {
      return;
    }
    if (compoundtag != null && !compoundtag.isEmpty()) {
      updateItem(ItemStack.fromNbt(compoundtag), false);
      updateVariant(tag.getByte(stringTable[3]), false);
      if (tag.hasTagType(stringTable[6], 99)) {
        pickupChance = tag.getFloat(stringTable[0]);
      }
      if (tag.hasKey(stringTable[5])) {
        updateVariant(getVariant() * 2, false);
      }
    }
    super.readEntityFromNBT(tag);
  }

  @Override
  public boolean tryPickup(LivingEntity2 player) {
    boolean bypassing = ExecutionFlags.isBypassing();
    if (!bypassing && getItem() == null) {
      ItemStack itemstack = player.getHeldItem();
      if (itemstack != null && !world.isRemote) {
        setItem(itemstack);
        if (!player.abilities.creativeMode) {
          itemstack.stackSize = itemstack.stackSize - 1;
          if (itemstack.stackSize <= 0) {
            player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
          }
        }
      }
      return true;
    }
    if (bypassing) {
      return world.isRemote;
    }
    if (!world.isRemote) {
      setVariant(getVariant() + 1);
    }
    return true;
  }

  public int getDisplayVariant() {
    if (!ExecutionFlags.isBypassing() && getItem() == null) {
      return 0;
    }
    return getVariant() % 8 + 1;
  }

  static {
    // Decodes the string table: length-prefixed segments, each XOR-masked.
    String[] strings = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char segmentLength = '\u000e';
    int index = -1;
    int key = 111;
    boolean lastPart = false;
    while (true) {
      index++;
      char[] chars = packed.substring(index, index + segmentLength).toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int mask;
        switch (k % 7) {
          case 0:
            mask = 76;
            break;
          case 1:
            mask = 27;
            break;
          case 2:
            mask = 113;
            break;
          case 3:
            mask = 61;
            break;
          case 4:
            mask = 75;
            break;
          case 5:
            mask = 9;
            break;
          default:
            mask = 90;
            break;
        }
        chars[k] = (char) (chars[k] ^ (key ^ mask));
      }
      strings[count++] = new String(chars).intern();
      index += segmentLength;
      if (index < packedLength) {
        segmentLength = packed.charAt(index);
        continue;
      }
      if (lastPart) {
        break;
      }
      lastPart = true;
      packed = "";
      packedLength = packed.length();
      segmentLength = '\u0006';
      index = -1;
      key = 72;
    }
    stringTable = strings;
  }
}
