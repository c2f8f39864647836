/*
 * Projectile that, on impact, moves whoever threw it to the impact point. onHit does the work: it
 * hits a struck entity with zero damage unless that entity is the stored target, sprays particles,
 * then on the server moves the thrower and removes itself. A remote player thrower must still be
 * connected, in the same world and awake; it may then spawn a player-spawned Endermite, is
 * dismounted and takes 5 damage. onUpdate removes the projectile once a LivingEntity2 thrower has
 * died.
 */
package net;

public class PortalSeeker extends ProjectileEntity2
{
  private static final String lookupName;
  private LivingEntity target;

  public PortalSeeker(World  world)
  {
    super(world);
  }

  public PortalSeeker(World  world, LivingEntity target) {
    super(world, target);
    this.target = target;
  }

  public PortalSeeker(World  world, double x, double y, double z) {
    super(world, x, y, z);
  }

  @Override
  protected void onHit(HitResult movingobjectposition)
  {
    LivingEntity thrower = getShootingEntity();

    if (movingobjectposition.entity != null) {
      // Hitting the stored target ends onHit at once, with no particles, no teleport and no
      // removal here.
      if (movingobjectposition.entity == this.target) {
        return;
      }
      // A zero-damage attack credited to this projectile and its thrower.
      movingobjectposition.entity.attackEntityFrom(DamageSource.create(this, thrower), 0.0F);

    }

    // Spawns 32 particles at heights spread over the 2 blocks above posY, with Gaussian horizontal
    // velocities.
    for (int l = 0; l < 32; ++l) {
      this.world.spawnParticle(ParticleType.PORTAL, this.posX, this.posY + this.random.nextDouble() * 2.0D, this.posZ, this.random.nextGaussian(), 0.0D, this.random.nextGaussian(), new int[0]);
    }

    // Teleport, damage and removal run only when the world is not remote; a remote world only
    // shows the particles.
    if (!this.world.isRemote) {
      if ((thrower instanceof RemotePlayer)) {
        RemotePlayer entityplayer = (RemotePlayer)thrower;
        if ((entityplayer.connection.getChannel().isConnected()) && (entityplayer.world == this.world) && (!entityplayer.isSleeping())) {
          float f = this.random.nextFloat();
          // nextFloat lies in [0, 1), so f < 0.05 gives a 5% chance, and only while the game rule
          // named by lookupName is true.
          if ((f < 0.05F) &&
            (this.world.getGameRules().getBoolean(lookupName))) {
            Endermite entityendermite = new Endermite(this.world);
            entityendermite.setPlayerSpawned(true);
            entityendermite.setLocationAndAngles(thrower.posX, thrower.posY, thrower.posZ, thrower.rotationYaw, thrower.rotationPitch);
            this.world.spawnEntity(entityendermite);
          }

          if (thrower.isRiding()) {
            thrower.mountEntity(null);
          }

          thrower.setPosition(this.posX, this.posY, this.posZ);
          // Clearing fallDistance keeps the jump from counting as a fall.
          thrower.fallDistance = 0.0F;
          thrower.attackEntityFrom(DamageSource.primary, 5.0F);
        }

      }
      else if (thrower != null) {
        // Other throwers are moved without the connection checks, the Endermite roll or the
        // damage.
        thrower.setPosition(this.posX, this.posY, this.posZ);
        thrower.fallDistance = 0.0F;
      }

      // Reached on the server whatever the thrower was, including null or a player that failed the
      // checks.
      setDead();
    }
  }

  @Override
  public void onUpdate() {
    LivingEntity entitylivingbase = getShootingEntity();
    if ((entitylivingbase != null) && ((entitylivingbase instanceof LivingEntity2)) && (!entitylivingbase.isEntityAlive())) {
      setDead();
    }
    else
      super.onUpdate();
  }

  /**
   * Fills lookupName by XOR-ing each char with key ^ mask, where the mask cycles through seven
   * values by index % 7.
   */
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int key = 33;

    while (length > index)
    {
      char current = chars[index];
      int mask;
      switch (index % 7)
      {
      case 0:
        mask = 16;
        break;
      case 1:
        mask = 21;
        break;
      case 2:
        mask = 6;
        break;
      case 3:
        mask = 6;
        break;
      case 4:
        mask = 123;
        break;
      case 5:
        mask = 73;
        break;
      case 6:
      default:
        mask = 93;
      }

      chars[index] = ((char)(current ^ (key ^ mask)));
      index = index + 1;
    }

    lookupName = new String(chars).intern();
  }
}
