/*
 * Keeps per-item map state stored in the world and repaints its 128x128 colour grid around a
 * living entity holding the item. On the server, onUpdate fetches or creates the state through
 * getOrCreateData, may track the entity, and then calls updateArea. updateArea samples chunk
 * heights and block colours for each pixel, picks the most frequent colour, shades it against the
 * previous row's height and writes changed bytes into mapState.colors. onCrafted registers a new
 * state one scale step coarser than its source. Every storage key is built from lookupNames, which
 * the static initializer fills.
 */
package net;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.List;

public class SurfaceFeature extends Feature
{
   /**
    * Each stack's damage value becomes part of its storage key, so stacks are told apart by
    * subtype.
    */
   protected SurfaceFeature()
   {
      this.setHasSubtypes(true);
   }

   /**
    * Only when the debug flag is set and nothing is stored does this create and register an empty
    * state; otherwise it returns whatever loadData gave, which may be null.
    */
   public static MapState getOrCreateDataAt(int index, World world)
   {
      boolean debug = ItemStack.isDebugEnabled();
      String key = lookupNames[1] + index;
      MapState data = (MapState)world.loadData(MapState.class, key);

      if (debug && data == null)
      {
         data = new MapState(key);
         world.setData(key, data);
      }

      return data;
   }

   /**
    * On a miss with the debug flag set, and only on the server, the stack gets a fresh id from
    * findItem and a scale-3 state centred on the spawn point is registered; a miss on the client
    * returns null.
    */
   public MapState getOrCreateData(ItemStack stack, World world)
   {
      String key = lookupNames[3]+stack.getDamage();
      boolean debug = ItemStack.isDebugEnabled();
      MapState data = (MapState)world.loadData(MapState.class, key);

      if (debug && data == null)
      {
         if (!world.isRemote)
         {
            // The damage has to change before the key is rebuilt, because the new key is derived
            // from it.
            stack.setDamage(world.findItem(lookupNames[7]));
            key = lookupNames[1] +stack.getDamage();
            data = new MapState(key);
            data.scale = 3;
            data.setCenter(
               world.getSpawnPoint().getX(),
               world.getSpawnPoint().getZ(),
               data.scale
            );
            data.dimension = (byte)world.provider.getDimensionId();
            data.enable();
            world.setData(key, data);
         }
      }

      return data;
   }

   public void updateArea(World world, Entity2 entity, MapState mapState)
   {
      boolean guard = ItemStack.getGuard();
      // This variable first holds the dimension id for the check below; without the guard it is
      // then replaced by the number of blocks per pixel.
      int scale = world.provider.getDimensionId();

      if (!guard)
      {
         if (scale != mapState.dimension || !(entity instanceof LivingEntity2))
         {
            return;
         }

         // Each pixel covers 2^scale blocks per side, so a scale of 3 gives 8 blocks per pixel and
         // a radius of 128/8 = 16 pixels.
         scale = 1 << mapState.scale;
      }

      int originX = mapState.xCenter;
      int originZ = mapState.zCenter;
      // The entity's offset from the map centre is turned into pixels around 64; 80 blocks east at
      // 8 blocks per pixel lands on pixel 80/8 + 64 = 74.
      int centerX = MathUtils.floor(entity.posX-originX)/scale+64;
      int centerZ = MathUtils.floor(entity.posZ-originZ)/scale+64;
      int radius = 128/scale;

      if (guard)
      {
         radius = world.provider.isSkyLight() ? 1 : 0;
      }
      else if (world.provider.isSkyLight())
      {
         radius /= 2;
      }

      // The per-entity counter advances on each call and staggers which columns are rescanned.
      TileData info = mapState.getOrCreateEntry((LivingEntity2)entity);
      ++info.updateCount;
      boolean changed = false;
      int startX = centerX-radius+1;

      // with the guard set, these loops run their body at least once
      for (int x = startX; x < centerX+radius || guard && x == startX; ++x)
      {
         // Without the guard, a column is rescanned only when its low four bits match the
         // counter's, so with a counter of 21 the columns 5, 21, 37 and so on refresh. A pixel
         // change also forces the next column through.
         if (guard || (x&15) == (info.updateCount&15) || changed)
         {
            changed = false;
            double prevHeight = 0.0D;

            // z starts one row above the drawn area, so prevHeight is primed before row 0; the row
            // z = -1 is sampled but never written.
            for (int z = centerZ-radius-1; z < centerZ+radius; ++z)
            {
               if (guard || x >= 0 && z >= -1 && x < 128 && z < 128)
               {
                  int dx = x-centerX;
                  int dz = z-centerZ;
                  // Pixels in the outer ring of the circle are later drawn only on odd
                  // checkerboard squares.
                  boolean outside = dx*dx+dz*dz > (radius-2)*(radius-2);
                  int blockX = (originX/scale+x-64)*scale;
                  int blockZ = (originZ/scale+z-64)*scale;
                  Multiset colors = HashMultiset.create();
                  Chunk2 chunk = world.getChunk(new BlockPos(blockX, 0, blockZ));
                  boolean empty = chunk.isEmpty();

                  // Columns in empty chunks are skipped and keep their previous colour.
                  if (empty && !guard)
                  {
                     continue;
                  }

                  int localX = guard ? (empty ? 1 : 0) : blockX&15;
                  int localZ = blockZ&15;
                  int liquidDepth = 0;
                  double height = 0.0D;
                  boolean skyLight = world.provider.isSkyLight();

                  if (skyLight || guard)
                  {
                     if (!guard)
                     {
                        // In sky-light worlds a hash of the block coordinates picks dirt with
                        // weight 10 or stone with weight 100, and the height is fixed at 100.
                        int seed = blockX+blockZ*231871;
                        seed = seed*seed*31287121+seed*11;

                        if ((seed>>20&1) == 0)
                        {
                           colors.add(Blocks2.dirt.getMapColorFor(Blocks2.dirt.getDefaultState().withProperty(DirtBlock.VARIANT,Material2.DIRT)), 10);
                        }
                        else
                        {
                           colors.add(Blocks2.stone.getMapColorFor(Blocks2.stone.getDefaultState().withProperty(StoneVariantBlock.VARIANT,BlockKind.STONE)), 100);
                        }
                     }

                     height = 100.0D;
                  }

                  if (!skyLight || guard)
                  {
                     MutablePos mutable = new MutablePos();

                     for (int lx = 0; lx < scale || guard && lx == 0; ++lx)
                     {
                        for (int lz = 0; lz < scale || guard && lz == 0; ++lz)
                        {
                           int y = chunk.getHeightValue(lx+localX, lz+localZ)+1;
                           BlockState state = Blocks2.air.getDefaultState();

                           if (!guard)
                           {
                              if (y > 1)
                              {
                                 // Steps down from one above the height map until it finds a block
                                 // whose map colour is not BLACK, or until y reaches 0.
                                 do
                                 {
                                    --y;
                                    state = chunk.getBlockState(mutable.setPosition(lx+localX, y, lz+localZ));
                                 }
                                 while (state.getBlock().getMapColorFor(state) == ColorCode.BLACK && y > 0);

                                 // When the found block's colour passes rgb(), the following
                                 // blocks below that also pass it are counted into liquidDepth.
                                 if (y > 0 && state.getBlock().getMapColor().rgb())
                                 {
                                    int below = y-1;
                                    WorldBlock block;

                                    do
                                    {
                                       block = chunk.getBlock(lx+localX, below--, lz+localZ);
                                       ++liquidDepth;
                                    }
                                    while (below > 0 && block.getMapColor().rgb());
                                 }
                              }

                              // Sums the average top height over the scale-by-scale square; at
                              // scale 2 each of the four columns adds y/4.
                              height += (double)y/(scale*scale);
                              colors.add(state.getBlock().getMapColorFor(state));
                           }
                        }
                     }
                  }

                  liquidDepth /= scale*scale;
                  // The height difference from the previous row is damped for coarse scales, and a
                  // ±0.2 checkerboard dither is added. For example, 70 against 68 at scale 1 gives
                  // 2*4/5 = 1.6 ± 0.2, which selects shade 2.
                  double slope = (height-prevHeight)*4.0D/(scale+4)+((x+z&1)-0.5D)*0.4D;
                  byte shade = 1;

                  if (slope > 0.6D)
                  {
                     shade = 2;
                  }

                  if (slope < -0.6D)
                  {
                     shade = 0;
                  }

                  // The colour with the highest count wins, and an empty multiset yields BLACK.
                  ColorCode color = (ColorCode)Iterables.getFirst(Multisets.copyHighestCountFirst(colors), ColorCode.BLACK);

                  // RED is shaded by depth instead of slope: a depth of 3 on an even square gives
                  // 0.3, which is shade 2, and a depth of 10 on an odd square gives 1.2, which is
                  // shade 0.
                  if (color == ColorCode.RED)
                  {
                     slope = liquidDepth*0.1D+(x+z&1)*0.2D;
                     shade = 1;

                     if (slope < 0.5D)
                     {
                        shade = 2;
                     }

                     if (slope > 0.9D)
                     {
                        shade = 0;
                     }
                  }

                  prevHeight = height;

                  // Only visible rows inside the circle are written, and ring pixels only on odd
                  // squares.
                  if (!guard && z >= 0 && dx*dx+dz*dz < radius*radius && (!outside || (x+z&1) != 0))
                  {
                     int existing = mapState.colors[x+z*128];
                     // The colour id times four plus a shade from 0 to 2 packs into one byte.
                     byte value = (byte)(color.id*4+shade);

                     if (existing != value)
                     {
                        mapState.colors[x+z*128] = value;
                        // Only pixels whose value actually changes are marked for resend.
                        mapState.updateAll(x, z);
                        changed = true;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * With the debug flag set, living entities are tracked and painting needs the item to be
    * selected; otherwise any living entity triggers painting, whether the item is selected or not.
    */
   @Override
   public void onUpdate(ItemStack stack, World world, Entity2 entity, int slot, boolean selected)
   {
      boolean debug = ItemStack.isDebugEnabled();

      if (!world.isRemote)
      {
         MapState data = this.getOrCreateData(stack, world);
         boolean update = entity instanceof LivingEntity2;

         if (debug)
         {
            if (update)
            {
               data.trackPlayer((LivingEntity2)entity, stack);
            }

            update = selected;
         }

         if (update)
         {
            this.updateArea(world, entity, data);
         }
      }
   }

   @Override
   public Packet getPacket(ItemStack stack, World world, LivingEntity2 entity)
   {
      return this.getOrCreateData(stack, world).getPacket(stack, world, entity);
   }

   /**
    * Needs a tag on the stack, and under the debug flag the tag must also hold a particular key.
    * The stack then gets a fresh id and a state at the source's scale + 1. The cap at 4, the
    * source's centre and its dimension are applied only under the debug flag.
    */
   @Override
   public void onCrafted(ItemStack stack, World world, LivingEntity2 player)
   {
      boolean debug = ItemStack.isDebugEnabled();

      if (stack.hasTagCompound() && (!debug || stack.getTagCompound().hasKey(lookupNames[4])))
      {
         MapState source = Items.mapItem.getOrCreateData(stack, world);
         stack.setDamage(world.findItem(lookupNames[6]));
         MapState scaled = new MapState(lookupNames[1]+stack.getDamage());
         scaled.scale = (byte)(source.scale+1);

         if (debug)
         {
            if (scaled.scale > 4)
            {
               scaled.scale = 4;
            }

            scaled.setCenter(source.xCenter, source.zCenter, scaled.scale);
            scaled.dimension = source.dimension;
         }

         scaled.enable();
         world.setData(lookupNames[1]+stack.getDamage(), scaled);
      }
   }

   /**
    * Adds nothing unless advanced is true. When no data exists and the guard is off, only the
    * single notice line is added.
    */
   @Override
   public void addInformation(ItemStack stack, LivingEntity2 entity, List list, boolean advanced)
   {
      boolean guard = ItemStack.getGuard();
      MapState data = this.getOrCreateData(stack, entity.world);

      if (advanced)
      {
         if (data == null)
         {
            list.add(lookupNames[5]);

            if (!guard)
            {
               return;
            }
         }

         // Shows 2^scale, so a scale of 3 shows 8, followed by the scale joined to the literal 4.
         list.add(lookupNames[2] +(1 << data.scale));
         list.add(lookupNames[0] +data.scale+""+4+"");
      }
   }

   /**
    * Filled once by the static initializer, and indices 0 to 7 are read above.
    */
   private static final String[] lookupNames;

   static
   {
      String[] names = new String[8];
      int count = 0;
      String data = "";
      int length = data.length();
      int chunkLength = 7;
      int index = -1;
      int salt = 33;
      boolean lastBlock = false;

      // each chunk is preceded by its length and decoded with a repeating XOR key
      while (true)
      {
         ++index;
         char[] chars = data.substring(index, index+chunkLength).toCharArray();

         for (int i = 0; i < chars.length; ++i)
         {
            int key;

            switch (i % 7)
            {
               case 0:
                  key = 51;
                  break;
               case 1:
                  key = 108;
                  break;
               case 2:
                  key = 113;
                  break;
               case 3:
                  key = 84;
                  break;
               case 4:
                  key = 116;
                  break;
               case 5:
                  key = 43;
                  break;
               default:
                  key = 16;
                  break;
            }

            // The mask combines the block's salt with the key chosen by position modulo 7.
            chars[i] = (char)(chars[i] ^ (salt ^ key));
         }

         // Chunks are stored in order, so the n-th decoded chunk becomes lookupNames[n].
         names[count++] = new String(chars).intern();

         if ((index += chunkLength) < length)
         {
            chunkLength = data.charAt(index);
         }
         else if (lastBlock)
         {
            break;
         }
         else
         {
            // After the first source runs out, decoding switches once to a second source with its
            // own salt and first chunk length, then stops when that one runs out.
            data = "";
            length = data.length();
            chunkLength = 3;
            index = -1;
            salt = 4;
            lastBlock = true;
         }
      }

      lookupNames = names;
   }
}
