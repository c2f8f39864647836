/*
 * Hanging picture entity that picks a PaintingType fitting its wall spot, stores that type's title
 * in NBT, and sizes itself from it. The placement constructor tries every type against the
 * surface, picks one at random, and then re-applies the facing so the bounds match the choice. The
 * titled constructor runs that first and then swaps in the type whose title matches. Lookups into
 * keys, filled by the static block, supply the NBT tag names and the game-rule name.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class LegacyEntity9 extends EntityBase {

   /**
    * Null after the world-only constructor until readEntityFromNBT assigns it; getWidth and
    * getHeight read it directly.
    */
   public PaintingType motive;

   public LegacyEntity9(World world) {
      super(world);
   }

   public LegacyEntity9(World world, BlockPos pos, Direction2 facing) {
      super(world, pos);
      // Collects every type whose size fits at this position and facing, checked by temporarily
      // making each one the motive.
      List validTypes = Lists.newArrayList();
      PaintingType[] types;
      int count = (types = PaintingType.values()).length;

      for(int i = 0; i < count; ++i) {
         PaintingType type = types[i];
         this.motive = type;
         // setFacing is called per candidate because onValidSurface checks bounds computed from
         // the current motive's size.
         this.setFacing(facing);
         if(this.onValidSurface()) {
            validTypes.add(type);
         }
      }

      // If no type fits, motive is left as the last type tried in the loop.
      if(!validTypes.isEmpty()) {
         this.motive = (PaintingType)validTypes.get(this.random.nextInt(validTypes.size()));
      }

      // Recomputes the bounds for the type finally chosen, since the loop left them sized for the
      // last candidate.
      this.setFacing(facing);
   }

   public LegacyEntity9(World world, BlockPos pos, Direction2 facing, String title) {
      this(world, pos, facing);
      PaintingType[] types;
      int count = (types = PaintingType.values()).length;

      for(int i = 0; i < count; ++i) {
         PaintingType type;
         // Takes the first type with that title; an unknown title keeps the random pick made by
         // the delegated constructor.
         if((type = types[i]).title.equals(title)) {
            this.motive = type;
            break;
         }
      }

      // Re-applied because the motive may have changed size since the delegated constructor set
      // the facing.
      this.setFacing(facing);
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      tag.putString(keys[0], this.motive.title);
      super.writeEntityToNBT(tag);
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String title = tag.getString(keys[2]);
      PaintingType[] types;
      int count = (types = PaintingType.values()).length;

      for(int i = 0; i < count; ++i) {
         PaintingType type;
         // No break, so if several titles matched, the last one in values() order would win.
         if((type = types[i]).title.equals(title)) {
            this.motive = type;
         }
      }

      // Falls back to KEBAB when no title matched and motive was still null, so the size getters
      // have a value to read.
      if(this.motive == null) {
         this.motive = PaintingType.KEBAB;
      }

      super.readEntityFromNBT(tag);
   }

   @Override
   public int getWidth() {
      return this.motive.sizeX;
   }

   @Override
   public int getHeight() {
      return this.motive.sizeY;
   }

   @Override
   public void onBroken(Entity2 breaker) {
      // Drops the item only when the game rule named by keys[1] is on. A living breaker in
      // creative mode gets nothing.
      if(this.world.getGameRules().getBoolean(keys[1])) {
         if(breaker instanceof LivingEntity2) {
            LivingEntity2 player = (LivingEntity2)breaker;
            if(player.abilities.creativeMode) {
               return;
            }
         }

         this.entityDropItem(new ItemStack(Items.painting), 0.0F);
      }
   }

   @Override
   public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
      // Moves the hanging block by the same delta as the requested move and ignores yaw and pitch.
      // For example, a hanging position of x=10 with posX 10.5 and a request for x 12.5 shifts it
      // by 2.
      BlockPos pos = this.hangingPosition.add(x - this.posX, y - this.posY, z - this.posZ);
      this.setPosition(pos.getX(), pos.getY(), pos.getZ());
   }

   @Override
   public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
      BlockPos pos = this.hangingPosition.add(x - this.posX, y - this.posY, z - this.posZ);
      this.setPosition(pos.getX(), pos.getY(), pos.getZ());
   }

   /**
    * Holds three strings indexed 0 to 2 by the NBT and game-rule code above.
    */
   private static final String[] keys;

   // Decodes the string table.
   static {
      String[] table = new String[3];
      int index = 0;
      String data = "";
      int dataLength = data.length();
      int chunkLength = 6;
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int key;
            switch(j % 7) {
            case 0:
               key = 102;
               break;
            case 1:
               key = 52;
               break;
            case 2:
               key = 116;
               break;
            case 3:
               key = 118;
               break;
            case 4:
               key = 103;
               break;
            case 5:
               key = 16;
               break;
            default:
               key = 71;
            }

            chars[j] = (char)(chars[j] ^ (40 ^ key));
         }

         table[index++] = new String(chars).intern();
         if((pos += chunkLength) >= dataLength) {
            break;
         }

         chunkLength = data.charAt(pos);
      }

      keys = table;
   }
}
