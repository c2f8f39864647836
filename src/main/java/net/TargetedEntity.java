package net;

public class TargetedEntity
  extends Projectile
{
  public int pressCount = 1;
  
  private static final String[] lookupKeys;
  
  // decodes the string table at class load
  static
  {
    String[] keys = new String[3];
    int index = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000e';
    int offset = -1;
    while (true)
    {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        int mask;
        switch (j % 7)
        {
        case 0: 
          mask = 28;
          break;
        case 1: 
          mask = 88;
          break;
        case 2: 
          mask = 120;
          break;
        case 3: 
          mask = 106;
          break;
        case 4: 
          mask = 100;
          break;
        case 5: 
          mask = 49;
          break;
        default: 
          mask = 58;
        }
        chars[j] = ((char)(chars[j] ^ (107 ^ mask)));
      }
      keys[(index++)] = new String(chars).intern();
      if ((offset += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(offset);
    }
    lookupKeys = keys;
  }
  
  public TargetedEntity(World world)
  {
    super(world);
  }
  
  public TargetedEntity(World world, double x, double y, double z, double dirX, double dirY, double dirZ)
  {
    super(world, x, y, z, dirX, dirY, dirZ);
  }
  
  public TargetedEntity(World world, LivingEntity shooter, double dirX, double dirY, double dirZ)
  {
    super(world, shooter, dirX, dirY, dirZ);
  }
  
  @Override
  protected void onImpact(HitResult hit)
  {
    String flag = Blocks2.getFlag();
    Entity2 target = this;
    if (flag != null)
    {
      if (this.world.isRemote) {
        return;
      }
      target = hit.entity;
    }
    if ((flag == null) || (target != null))
    {
      target.attackEntityFrom(DamageSource.create(this, this.shooter), 6.0F);
      notifyHit(this.shooter, hit.entity);
    }
    boolean enabled = this.world.getSettings().getBoolean(lookupKeys[2]);
    this.world.explode(null, this.posX, this.posY, this.posZ, this.pressCount, enabled, enabled);
    remove();
  }
  
  @Override
  public void writeToNbt(CompoundTag tag)
  {
    super.writeToNbt(tag);
    tag.putInt(lookupKeys[1], this.pressCount);
  }
  
  @Override
  public void readFromNbt(CompoundTag tag)
  {
    String flag = Blocks2.getFlag();
    if (flag != null)
    {
      super.readFromNbt(tag);
      if (!tag.hasTagType(lookupKeys[0], 99)) {
        return;
      }
    }
    this.pressCount = tag.getInt(lookupKeys[1]);
  }
}
