/*
 * Keeps client-side particles in a 4×2 grid of lists, indexed by render pass and by whether alpha
 * is exactly 1.0, plus a separate list of spawners that follow an entity. Particles arrive through
 * addParticlef, which looks up a factory registered per particle id, or directly through
 * addEffect, which caps each list at 4000 entries. updateParticles ticks every list and then every
 * spawner, removing those flagged dead. renderParticles draws passes 0–2 under shared GL blend
 * state, and renderLitParticles draws pass 3. Block break and hit effects build DiggingParticle
 * instances, and setWorld empties everything.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ParticleManager {
   /**
    * Bound for every pass except 1 in renderParticles; built from stringTable entry 8 in the
    * static initializer.
    */
   private static final ResourceKey2 particleTexture;
   protected World world;
   /**
    * First index is the render pass 0–3, second is the alpha index: 1 when alpha equals 1.0F, 0
    * otherwise; the inner arrays are filled by the constructor.
    */
   private List[][] particleLayers = new List[4][];
   /**
    * Holds ParticleSpawner objects rather than particles; they are ticked after the layers and
    * dropped once isDead is set.
    */
   private List particles = Lists.newArrayList();
   private ResourceManager textureManager;
   private Random random = new Random();
   /**
    * Keys are boxed particle ids and values are ElementFactory instances; a second registration
    * for the same id replaces the first.
    */
   private Map particleFactories = Maps.newHashMap();
   private static final String textureName;
   /**
    * Set to 123 by the static initializer; getGuardValue reads it.
    */
   private static int guardState;
   /**
    * Ten decoded strings used as crash report titles, category names, detail labels and texture
    * names.
    */
   private static final String[] stringTable;

   public ParticleManager(World worldIn, ResourceManager textureManagerIn) {
      this.world = worldIn;
      this.textureManager = textureManagerIn;

      // All eight lists must exist before registerDefaultFactories or any addEffect, since
      // addEffect indexes them without null checks.
      for(int layer = 0; layer < 4; ++layer) {
         this.particleLayers[layer] = new List[2];

         for(int alphaIndex = 0; alphaIndex < 2; ++alphaIndex) {
            this.particleLayers[layer][alphaIndex] = Lists.newArrayList();
         }
      }

      this.registerDefaultFactories();
   }

   private void registerDefaultFactories() {
      // SimpleParticleFactory2 is registered for both SUSPENDED_DEPTH and TOWN_AURA, each id
      // getting its own instance.
      this.registerFactory(ParticleType.EXPLOSION_NORMAL.getParticleId(), new BodyFactory());
      this.registerFactory(ParticleType.WATER_BUBBLE.getParticleId(), new WaterBubbleFactory());
      this.registerFactory(ParticleType.WATER_SPLASH.getParticleId(), new BlockFactory());
      this.registerFactory(ParticleType.WATER_WAKE.getParticleId(), new ShapeFactoryImpl());
      this.registerFactory(ParticleType.WATER_DROP.getParticleId(), new DefaultProjectileFactory());
      this.registerFactory(ParticleType.SUSPENDED.getParticleId(), new FactoryB());
      this.registerFactory(ParticleType.SUSPENDED_DEPTH.getParticleId(), new SimpleParticleFactory2());
      this.registerFactory(ParticleType.CRIT.getParticleId(), new CritFactory());
      this.registerFactory(ParticleType.CRIT_MAGIC.getParticleId(), new EntityFactory12());
      this.registerFactory(ParticleType.SMOKE_NORMAL.getParticleId(), new PlainParticleFactory());
      this.registerFactory(ParticleType.SMOKE_LARGE.getParticleId(), new EntityFactory11());
      this.registerFactory(ParticleType.SPELL.getParticleId(), new EntityFactory10());
      this.registerFactory(ParticleType.SPELL_INSTANT.getParticleId(), new ParticleFactory());
      this.registerFactory(ParticleType.SPELL_MOB.getParticleId(), new EntityFactory6());
      this.registerFactory(ParticleType.SPELL_MOB_AMBIENT.getParticleId(), new EntityFactory7());
      this.registerFactory(ParticleType.SPELL_WITCH.getParticleId(), new FlameParticleFactory());
      this.registerFactory(ParticleType.DRIP_WATER.getParticleId(), new DripWaterFactory());
      this.registerFactory(ParticleType.DRIP_LAVA.getParticleId(), new BlockEntityFactory());
      this.registerFactory(ParticleType.VILLAGER_ANGRY.getParticleId(), new DefaultEntityFactory2());
      this.registerFactory(ParticleType.VILLAGER_HAPPY.getParticleId(), new VillagerHappyFactory());
      this.registerFactory(ParticleType.TOWN_AURA.getParticleId(), new SimpleParticleFactory2());
      this.registerFactory(ParticleType.NOTE.getParticleId(), new EntityFactory8());
      this.registerFactory(ParticleType.PORTAL.getParticleId(), new ProjectileFactory());
      this.registerFactory(ParticleType.ENCHANTMENT_TABLE.getParticleId(), new EntityFactory2());
      this.registerFactory(ParticleType.FLAME.getParticleId(), new EasingFactory());
      this.registerFactory(ParticleType.LAVA.getParticleId(), new EntityFactory3());
      this.registerFactory(ParticleType.FOOTSTEP.getParticleId(), new DefaultEntityFactory());
      this.registerFactory(ParticleType.CLOUD.getParticleId(), new SpawnFactory());
      this.registerFactory(ParticleType.REDSTONE.getParticleId(), new EntityFactory5());
      this.registerFactory(ParticleType.SNOWBALL.getParticleId(), new ShapeFactory());
      this.registerFactory(ParticleType.SNOW_SHOVEL.getParticleId(), new NoiseFactory());
      this.registerFactory(ParticleType.SLIME.getParticleId(), new FactoryA());
      this.registerFactory(ParticleType.HEART.getParticleId(), new SimpleParticleFactory());
      this.registerFactory(ParticleType.BARRIER.getParticleId(), new EntityFactory13());
      this.registerFactory(ParticleType.ITEM_CRACK.getParticleId(), new ElementFactory2());
      this.registerFactory(ParticleType.BLOCK_CRACK.getParticleId(), new ProjectileFactoryImpl());
      this.registerFactory(ParticleType.BLOCK_DUST.getParticleId(), new PieceFactory());
      this.registerFactory(ParticleType.EXPLOSION_HUGE.getParticleId(), new EntityFactory4());
      this.registerFactory(ParticleType.EXPLOSION_LARGE.getParticleId(), new RendererFactory());
      this.registerFactory(ParticleType.FIREWORKS_SPARK.getParticleId(), new PieceFactory2());
      this.registerFactory(ParticleType.MOB_APPEARANCE.getParticleId(), new DefaultBodyFactory());
   }

   public void registerFactory(int particleId, ElementFactory particleFactory) {
      this.particleFactories.put(particleId, particleFactory);
   }

   public void emitParticleAtEntity(Entity2 source, ParticleType particleType) {
      // The spawner stays in particles and is updated every tick until its isDead flag is set.
      this.particles.add(new ParticleSpawner(this.world, source, particleType));
   }

   /**
    * Returns null when no factory is registered for the id or when the factory yields null;
    * otherwise the particle goes through addEffect and is returned, even if addEffect then
    * discards it.
    */
   public Entity addParticlef(int particleId, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
      ElementFactory factory = (ElementFactory)this.particleFactories.get(particleId);
      if (factory == null) {
         return null;
      } else {
         Entity p = factory.create(particleId, this.world, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, parameters);
         if (p == null) {
            return null;
         } else {
            this.addEffect(p);
            return p;
         }
      }
   }

   public void addEffect(Entity effect) {
      if (effect != null) {
         // Structure instances are kept only while Log.isEnabled() returns true; everything else
         // is always considered.
         if (!(effect instanceof Structure) || Log.isEnabled()) {
            int renderPass = effect.getRenderPass();
            // Only an alpha of exactly 1.0F selects the opaque list 1; 0.99F, for example, lands
            // in list 0.
            int alphaIndex = effect.getAlpha() == 1.0F ? 1 : 0;
            // A full list drops its oldest entry at index 0 first, so a list never exceeds 4000;
            // this eviction happens before the duplicate check below.
            if (this.particleLayers[renderPass][alphaIndex].size() >= 4000) {
               this.particleLayers[renderPass][alphaIndex].remove(0);
            }

            // For a DiggingParticle, isDuplicate scans the target list; on a match it refreshes
            // the existing particle and the new one is not added.
            if (!(effect instanceof DiggingParticle) || !this.isDuplicate(effect, this.particleLayers[renderPass][alphaIndex])) {
               this.particleLayers[renderPass][alphaIndex].add(effect);
            }
         }
      }
   }

   public void updateParticles() {
      // Layers are ticked before spawners each call.
      for(int layer = 0; layer < 4; ++layer) {
         this.updateLayer(layer);
      }

      // Dead spawners are collected and removed after the loop, because removing them while
      // iterating would throw ConcurrentModificationException.
      ArrayList deadSpawners = Lists.newArrayList();
      Iterator iterator = this.particles.iterator();

      while (iterator.hasNext()) {
         ParticleSpawner spawner = (ParticleSpawner)iterator.next();
         spawner.update();
         if (spawner.isDead) {
            deadSpawners.add(spawner);
         }
      }

      this.particles.removeAll(deadSpawners);
   }

   private void updateLayer(int layer) {
      for(int alphaIndex = 0; alphaIndex < 2; ++alphaIndex) {
         this.updateParticleList(this.particleLayers[layer][alphaIndex]);
      }
   }

   private void updateParticleList(List particleList) {
      ArrayList deadParticles = Lists.newArrayList();

      // The size is re-read on every pass, so if an update appends to this same list the new
      // entries are still reached in this pass.
      for(int index = 0; index < particleList.size(); ++index) {
         Entity particle = (Entity)particleList.get(index);
         this.updateParticle(particle);
         if (particle.isDead) {
            deadParticles.add(particle);
         }
      }

      // Removal waits until the loop ends so indices stay stable while iterating.
      particleList.removeAll(deadParticles);
   }

   private void updateParticle(Entity particle) {
      // Any Throwable, Errors included, is turned into a crash report carrying a particle
      // description and its render pass, then rethrown as WrappedReportException, aborting the
      // tick.
      try {
         particle.update();
      } catch (Throwable throwable) {
         CrashReport crashReport = CrashReport.fromThrowable(throwable, stringTable[4]);
         CrashReportCategory category = crashReport.addCategory(stringTable[3]);
         int renderPass = particle.getRenderPass();
         category.addDetail(stringTable[9], new DescriptionTask2(this, particle));
         category.addDetail(stringTable[2], new LabelTask(this, renderPass));
         throw new WrappedReportException(crashReport);
      }
   }

   public void renderParticles(Entity2 entityIn, float partialTicks) {
      // Camera rotation factors are read once per frame and handed to every particle to orient its
      // quad.
      float rotationX = ActiveRenderInfo.getRotationX();
      float rotationZ = ActiveRenderInfo.getRotationZ();
      float rotationYZ = ActiveRenderInfo.getRotationYZ();
      float rotationXY = ActiveRenderInfo.getRotationXY();
      float rotationXZ = ActiveRenderInfo.getRotationXZ();
      // The viewer position is interpolated into static fields shared by all particles; prevPosX
      // 10, posX 11 and partialTicks 0.25 give 10.25.
      Entity.interpX = entityIn.prevPosX + (entityIn.posX - entityIn.prevPosX) * partialTicks;
      Entity.interpY = entityIn.prevPosY + (entityIn.posY - entityIn.prevPosY) * partialTicks;
      Entity.interpZ = entityIn.prevPosZ + (entityIn.posZ - entityIn.prevPosZ) * partialTicks;
      GlStateManager.enableBlend();
      // 770/771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, giving standard alpha blending; 516
      // is GL_GREATER, and 0.003921569 is 1/255, so any fragment with nonzero alpha passes.
      GlStateManager.blendFunc(770, 771);
      GlStateManager.alphaFunc(516, 0.003921569F);

      // Only passes 0–2 are drawn here; pass 3 is left to renderLitParticles.
      for(int layer = 0; layer < 3; ++layer) {
         for(int alphaIndex = 0; alphaIndex < 2; ++alphaIndex) {
            if(!this.particleLayers[layer][alphaIndex].isEmpty()) {
               // The translucent list draws with depth writes off so it does not hide what lies
               // behind it; the opaque list writes depth.
               switch(alphaIndex) {
               case 0:
                  GlStateManager.depthMask(false);
                  break;
               case 1:
                  GlStateManager.depthMask(true);
               }

               // Pass 1 binds the secondary atlas; passes 0 and 2 both reach the default branch
               // and bind particleTexture.
               switch(layer) {
               case 0:
               default:
                  this.textureManager.load(particleTexture);
                  break;
               case 1:
                  this.textureManager.load(TextureAtlas.SECONDARY_LOCATION);
               }

               GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
               SharedBuffer sharedBuffer = SharedBuffer.getInstance();
               BufferBuilder buffer = sharedBuffer.getBuffer();
               // Mode 7 is GL_QUADS; each non-empty list is drawn as one batch, sent by the flush
               // after the loop.
               buffer.begin(7, VertexFormats3.positionUv);

               for (int index = 0; index < this.particleLayers[layer][alphaIndex].size(); ++index) {
                  Entity particle = (Entity)this.particleLayers[layer][alphaIndex].get(index);

                  try {
                     particle.renderParticle(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
                  } catch (Throwable throwable) {
                     // This report records the pass being drawn instead of asking the particle,
                     // unlike the update crash report.
                     CrashReport crashReport = CrashReport.fromThrowable(throwable, stringTable[5]);
                     CrashReportCategory category = crashReport.addCategory(stringTable[1]);
                     category.addDetail(stringTable[0], new DescriptionTask2(this, particle));
                     category.addDetail(stringTable[6], new StatusCallable(this, layer));
                     throw new WrappedReportException(crashReport);
                  }
               }

               sharedBuffer.flush();
            }
         }
      }

      // Restores depth writes, turns blending off and returns the alpha test threshold to 0.1 for
      // whatever renders next.
      GlStateManager.depthMask(true);
      GlStateManager.disableBlend();
      GlStateManager.alphaFunc(516, 0.1F);
   }

   public void renderLitParticles(Entity2 entityIn, float partialTicks) {
      // Pass 3 gets rotation factors derived from the viewer's yaw and pitch instead of
      // ActiveRenderInfo; 0.017453292 is π/180, converting degrees to radians.
      float cosYaw = MathUtils.cos(entityIn.rotationYaw * 0.017453292F);
      float sinYaw = MathUtils.sin(entityIn.rotationYaw * 0.017453292F);
      // With yaw 0 and pitch 90: cosYaw 1, sinYaw 0, rotationXY 0, rotationXZ 1, cosPitch about 0.
      float rotationXY = -sinYaw * MathUtils.sin(entityIn.rotationPitch * 0.017453292F);
      float rotationXZ = cosYaw * MathUtils.sin(entityIn.rotationPitch * 0.017453292F);
      float cosPitch = MathUtils.cos(entityIn.rotationPitch * 0.017453292F);

      for(int alphaIndex = 0; alphaIndex < 2; ++alphaIndex) {
         List litParticles = this.particleLayers[3][alphaIndex];
         if(!litParticles.isEmpty()) {
            // This method neither begins nor flushes the buffer and sets no GL state, and it has
            // no crash-report wrapping.
            BufferBuilder buffer = SharedBuffer.getInstance().getBuffer();

            for(int index = 0; index < litParticles.size(); ++index) {
               Entity particle = (Entity)litParticles.get(index);
               // cosYaw, cosPitch and sinYaw occupy the slots renderParticles uses for rotationX,
               // rotationZ and rotationYZ.
               particle.renderParticle(buffer, entityIn, partialTicks, cosYaw, cosPitch, sinYaw, rotationXY, rotationXZ);
            }
         }
      }
   }

   public void setWorld(World worldIn) {
      // Clearing all eight lists and the spawners keeps particles from outliving the world they
      // were created for.
      this.world = worldIn;

      for(int layer = 0; layer < 4; ++layer) {
         for(int alphaIndex = 0; alphaIndex < 2; ++alphaIndex) {
            this.particleLayers[layer][alphaIndex].clear();
         }
      }

      this.particles.clear();
   }

   public void addBlockDestroyEffects(BlockPos pos, BlockState state) {
      boolean spawnEffects;
      // With both hooks present, effects spawn only when the block is not air and its
      // addDestroyEffects hook returns false; otherwise any non-air material spawns them.
      if (EventBus2.addDestroyEffects.exists() && EventBus2.isAir.exists()) {
         WorldBlock block = state.getBlock();
         EventBus2.invokeBoolean(block, EventBus2.isAir, new Object[]{this.world, pos});
         spawnEffects = !EventBus2.invokeBoolean(block, EventBus2.isAir, new Object[]{this.world, pos})
                 && !EventBus2.invokeBoolean(block, EventBus2.addDestroyEffects, new Object[]{this.world, pos, this});
      } else {
         spawnEffects = state.getBlock().getMaterial() != Material3.air;
      }

      if (spawnEffects) {
         // The state is resolved against the world and position before being handed to every
         // particle.
         state = state.getBlock().getActualState(state, this.world, pos);
         // A 4×4×4 grid gives 64 particles at cell centres: stepX 0 gives pos.x + 0.125 and stepX
         // 3 gives + 0.875.
         int count = 4;

         for(int stepX = 0; stepX < count; ++stepX) {
            for(int stepY = 0; stepY < count; ++stepY) {
               for(int stepZ = 0; stepZ < count; ++stepZ) {
                  double particleX = pos.getX() + (stepX + 0.5D) / count;
                  double particleY = pos.getY() + (stepY + 0.5D) / count;
                  double particleZ = pos.getZ() + (stepZ + 0.5D) / count;
                  // Each velocity is the offset from the block centre, e.g. −0.375 for stepX 0, so
                  // particles move outward.
                  this.addEffect((new DiggingParticle(this.world, particleX, particleY, particleZ, particleX - pos.getX() - 0.5D, particleY - pos.getY() - 0.5D, particleZ - pos.getZ() - 0.5D, state)).applyPositionBrightness(pos));
               }
            }
         }
      }
   }

   public void addBlockHitEffects(BlockPos pos, Direction2 side) {
      BlockState state = this.world.getBlockState(pos);
      WorldBlock block = state.getBlock();
      // A render type of −1 produces no particles.
      if (block.getRenderType() != -1) {
         int x = pos.getX();
         int y = pos.getY();
         int z = pos.getZ();
         float margin = 0.1F;
         // A random point inside the block's bounds inset by 0.1 per side, using the getters as
         // paired here; for bounds 0..1 this is x + 0.1 + r × 0.8.
         double particleX = x + this.random.nextDouble() * (block.getMinY() - block.getMinX() - margin * 2.0F) + margin + block.getMinX();
         double particleY = y + this.random.nextDouble() * (block.getMaxZ() - block.getMaxX() - margin * 2.0F) + margin + block.getMaxX();
         double particleZ = z + this.random.nextDouble() * (block.getMaxY() - block.getMinZ() - margin * 2.0F) + margin + block.getMinZ();
         // The coordinate on the hit face's axis is then pinned 0.1 beyond that face, so the
         // particle sits just outside it.
         if(side == Direction2.DOWN) {
            particleY = y + block.getMaxX() - margin;
         }

         if(side == Direction2.UP) {
            particleY = y + block.getMaxZ() + margin;
         }

         if(side == Direction2.NORTH) {
            particleZ = z + block.getMinZ() - margin;
         }

         if(side == Direction2.SOUTH) {
            particleZ = z + block.getMaxY() + margin;
         }

         if(side == Direction2.WEST) {
            particleX = x + block.getMinX() - margin;
         }

         if(side == Direction2.EAST) {
            particleX = x + block.getMinY() + margin;
         }

         // Starts with zero velocity, then scales velocity by 0.2 and size by 0.6.
         this.addEffect((new DiggingParticle(this.world, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, state)).applyPositionBrightness(pos).multiplyVelocity(0.2F).multiplyScale(0.6F));
      }

   }

   public void demoteParticle(Entity particle) {
      // Moves the particle from the opaque list to the translucent list; promoteParticle does the
      // reverse.
      this.moveParticle(particle, 1, 0);
   }

   public void promoteParticle(Entity particle) {
      this.moveParticle(particle, 0, 1);
   }

   /**
    * Every pass is checked; remove(Object) takes out only the first equal occurrence in each list.
    */
   private void moveParticle(Entity particle, int from, int to) {
      for(int layer = 0; layer < 4; ++layer) {
         if (this.particleLayers[layer][from].contains(particle)) {
            this.particleLayers[layer][from].remove(particle);
            this.particleLayers[layer][to].add(particle);
         }
      }

   }

   public String getDebugString() {
      // Counts entries across all eight lists; spawners are not included.
      int total = 0;

      for(int layer = 0; layer < 4; ++layer) {
         for(int alphaIndex = 0; alphaIndex < 2; ++alphaIndex) {
            total += this.particleLayers[layer][alphaIndex].size();
         }
      }

      return String.valueOf(total);
   }

   // An existing mergeable particle at the same position gets its age reset instead of adding another one.
   private boolean isDuplicate(Entity particle, List particleList) {
      Iterator iterator = particleList.iterator();

      while (iterator.hasNext()) {
         Entity other = (Entity)iterator.next();
         // Positions are compared with exact double equality and the first match wins; repeated
         // destroy effects at one block give identical coordinates, so the later set refreshes the
         // earlier one.
         if (other instanceof DiggingParticle && particle.posX == other.posX && particle.posY == other.posY && particle.posZ == other.posZ) {
            other.age = 0;
            return true;
         }
      }

      return false;
   }

   public void addBlockEffects(BlockPos pos, HitResult hit) {
      WorldBlock block = this.world.getBlockState(pos).getBlock();
      // The block's addHitEffects hook returns true when it handled the effect itself; only
      // otherwise do the default hit particles spawn, on the face in hit.side.
      boolean handled = EventBus2.invokeBoolean(block, EventBus2.addHitEffects, new Object[]{this.world, hit, this});
      if (block != null && !handled) {
         this.addBlockHitEffects(pos, hit.side);
      }

   }

   public static void setGuardState(int state) {
      // Read by getGuardValue.
      guardState = state;
   }

   public static int getGuardState() {
      return guardState;
   }

   public static int getGuardValue() {
      // Returns 0x12 only when the guard state is zero; the static initializer sets it to 123, so
      // it gives 0 unless setGuardState(0) runs later.
      return getGuardState() == 0 ? 0x12 : 0;
   }

   // Decodes the string table: length-prefixed chunks, each character xor-ed with a group key and a rotating mask.
   static {
      // Ten slots; count advances by one for every decoded chunk.
      String[] decoded = new String[10];
      int count = 0;
      String encoded = "";
      int encodedLength = encoded.length();
      char chunkLength = '\b';
      setGuardState(123);
      // Starts at −1 because each chunk read first advances past its length character.
      int offset = -1;

      outer:
      while (true) {
         int key = 73;
         ++offset;
         String chunk = encoded.substring(offset, offset + chunkLength);
         int group = -1;

         while (true) {
            char[] chars = chunk.toCharArray();

            for (int index = 0; index < chars.length; ++index) {
               int mask;
               switch (index % 7) {
               case 0:
                  mask = 122;
                  break;
               case 1:
                  mask = 42;
                  break;
               case 2:
                  mask = 103;
                  break;
               case 3:
                  mask = 40;
                  break;
               case 4:
                  mask = 123;
                  break;
               case 5:
                  mask = 75;
                  break;
               default:
                  mask = 78;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
            }

            String value = new String(chars).intern();
            // group is −1 while the first encoded string is read and 0 for the second, which uses
            // key 83 and a starting chunk length of 31.
            if (group == 0) {
               decoded[count++] = value;
               if ((offset += chunkLength) >= encodedLength) {
                  break outer;
               }

               // Each following chunk's length is taken from the character right after the
               // previous chunk.
               chunkLength = encoded.charAt(offset);
            } else {
               decoded[count++] = value;
               if ((offset += chunkLength) < encodedLength) {
                  chunkLength = encoded.charAt(offset);
                  continue outer;
               }

               encoded = "";
               encodedLength = encoded.length();
               chunkLength = '\u001f';
               offset = -1;
            }

            key = 83;
            ++offset;
            chunk = encoded.substring(offset, offset + chunkLength);
            group = 0;
         }
      }

      // Entries 7 and 8 feed textureName and particleTexture; the rest serve the crash reports.
      stringTable = decoded;
      textureName = stringTable[7];
      particleTexture = new ResourceKey2(stringTable[8]);
   }
}
