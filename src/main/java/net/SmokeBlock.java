/*
 * Lights a Blocks3.AIR block whose ENABLED property is false and, once lit Blocks3.AIR blocks
 * close a ring around a 3 by 3 area, fills that area with portal blocks; updateTick instead looks
 * up a named position and sends a SeekingEntity toward it. A guard flag read from ItemStack
 * decides in both methods which checks run and whether the stack shrinks. The static initializer
 * fills the string table that updateTick uses.
 */
package net;

public class SmokeBlock extends Item {
   /**
    * Index 0 is the name passed to getBlockPos in updateTick and index 1 is the sound played
    * there.
    */
   private static final String[] strings;

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\n';
      int offset = -1;

      // Each chunk is XOR-decoded with a 7-byte rolling key; the next chunk's length follows it.
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         for(int k = 0; k < chars.length; ++k) {
            int key;
            switch(k % 7) {
               case 0:
                  key = 81;
                  break;
               case 1:
                  key = 7;
                  break;
               case 2:
                  key = 52;
                  break;
               case 3:
                  key = 118;
                  break;
               case 4:
                  key = 92;
                  break;
               case 5:
                  key = 97;
                  break;
               default:
                  key = 36;
                  break;
            }
            // Each character is XORed with 31 combined with its position key, so the effective key
            // repeats every seven characters.
            chars[k] = (char)(chars[k] ^ (31 ^ key));
         }

         decoded[count++] = new String(chars).intern();
         // This is the loop's only exit; otherwise the character at the new offset gives the next
         // chunk length, and the pre-increment skips past it.
         if((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      strings = decoded;
   }

   public SmokeBlock() {
      this.setCreativeTab(ItemType.ANY);
   }

   @Override
   public boolean onBlockActivated(ItemStack stack, LivingEntity2 player, World worldIn, BlockPos pos, Direction2 facing, float hitX, float hitY, float hitZ) {
      // With the guard flag set, the method only reports whether the player may use the item at
      // the adjacent position and changes nothing.
      boolean clear = ItemStack.getGuard();
      BlockState iblockstate = worldIn.getBlockState(pos);
      boolean canUse = player.canUseItem(pos.offset(facing), facing, stack);
      if(clear) {
         return canUse;
      }

      if(!canUse) {
         return false;
      }

      if(iblockstate.getBlock() != Blocks3.AIR) {
         return false;
      }

      if(((Boolean)iblockstate.get(BlockProperties.ENABLED)).booleanValue()) {
         return false;
      }

      // The client stops once the checks pass; only the server changes blocks and the stack.
      if(worldIn.isRemote) {
         return true;
      }

      worldIn.setBlockState(pos, iblockstate.with(BlockProperties.ENABLED, Boolean.valueOf(true)), 2);
      worldIn.updateComparatorOutputLevel(pos, Blocks3.AIR);
      --stack.stackSize;

      int i = 0;
      while(i < 16) {
         // Each particle starts 13/16 of a block up, with x and z offset 5/16 to 11/16 into the
         // block, because nextFloat times 6 spans 0 up to 6.
         double d0 = pos.getX() + (5.0F + random.nextFloat() * 6.0F) / 16.0F;
         double d1 = pos.getY() + 0.8125F;
         double d2 = pos.getZ() + (5.0F + random.nextFloat() * 6.0F) / 16.0F;
         worldIn.addParticle(ParticleType.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
         ++i;
      }

      Direction2 enumfacing = (Direction2)iblockstate.get(BlockProperties.FACING);
      int first = 0;
      int last = 0;
      boolean flag = false;
      boolean flag1 = true;
      Direction2 facing1 = enumfacing.rotateY();

      // Scan the row through the clicked block for the span of enabled blocks.
      for(int i1 = -2; i1 <= 2; ++i1) {
         BlockState state = worldIn.getBlockState(pos.offset(facing1, i1));
         if(state.getBlock() == Blocks3.AIR) {
            if(!((Boolean)state.get(BlockProperties.ENABLED)).booleanValue()) {
               flag1 = false;
               break;
            }

            last = i1;
            if(!flag) {
               first = i1;
               flag = true;
            }
         }
      }

      if(!flag1) {
         return true;
      }

      // The span must cover exactly three positions, such as first -1 and last 1, or the item
      // counts as used but no ring is checked.
      if(last != first + 2) {
         return true;
      }

      // Opposite side of the ring.
      BlockPos blockpos = pos.offset(enumfacing, 4);
      for(int j2 = first; j2 <= last; ++j2) {
         BlockState state = worldIn.getBlockState(blockpos.offset(facing1, j2));
         if(state.getBlock() != Blocks3.AIR || !((Boolean)state.get(BlockProperties.ENABLED)).booleanValue()) {
            flag1 = false;
            break;
         }
      }

      // The two remaining sides of the ring.
      for(int k2 = first - 1; k2 <= last + 1; k2 += 4) {
         blockpos = pos.offset(facing1, k2);
         for(int l2 = 1; l2 <= 3; ++l2) {
            BlockState state = worldIn.getBlockState(blockpos.offset(enumfacing, l2));
            if(state.getBlock() != Blocks3.AIR || !((Boolean)state.get(BlockProperties.ENABLED)).booleanValue()) {
               flag1 = false;
               break;
            }
         }
      }

      if(!flag1) {
         return true;
      }

      // Fill the inside of the completed ring.
      for(int j3 = first; j3 <= last; ++j3) {
         BlockPos blockpos1 = pos.offset(facing1, j3);
         for(int k3 = 1; k3 <= 3; ++k3) {
            worldIn.setBlockState(blockpos1.offset(enumfacing, k3), Blocks3.PORTAL.getDefaultState(), 2);
         }
      }

      return true;
   }

   @Override
   public ItemStack updateTick(ItemStack itemStackIn, World worldIn, LivingEntity2 entityLiving) {
      boolean clear = ItemStack.isGuardClear();
      HitResult hit = this.rayTrace(worldIn, entityLiving, false);
      // With the guard clear and the ray hitting a Blocks3.AIR block, the stack comes back
      // untouched.
      if(!clear || hit != null) {
         if(hit.type == HitType.BLOCK && clear && worldIn.getBlockState(hit.getBlockPos()).getBlock() == Blocks3.AIR) {
            return itemStackIn;
         }
      }

      if(clear && worldIn.isRemote) {
         return itemStackIn;
      }

      BlockPos loc = worldIn.getBlockPos(strings[0], new BlockPos(entityLiving));
      // A null result means nothing is spawned, consumed or recorded.
      if(loc != null) {
         SeekingEntity seeker = new SeekingEntity(worldIn, entityLiving.posX, entityLiving.posY, entityLiving.posZ);
         seeker.setTarget(loc);
         worldIn.spawnEntity(seeker);
         // Pitch is 0.4 divided by a value from 0.8 up to 1.2, so it falls between about 0.33 and
         // 0.5.
         worldIn.playSound((Entity2)entityLiving, strings[1], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
         worldIn.playEvent(null, 1002, new BlockPos(entityLiving), 0);
         // One item is consumed only with the guard clear and outside creative mode.
         if(clear && !entityLiving.abilities.creativeMode) {
            --itemStackIn.stackSize;
         }

         entityLiving.addStat(Registry.tertiaryTable[Item.keyOf(this)]);
      }

      return itemStackIn;
   }
}
