package net;

public class LeatherArmorItem extends Item {
   private final ArmorMaterial material;
   public final int baseValue;
   public final int index;
   public final int slot;
   private static final int[] anotherIntArray;
   private static final Transformer2 emptyEntity;
   private static final String[] strings;
   public static final String[] slotNames;

   public LeatherArmorItem(ArmorMaterial material, int index, int slot) {
      this.material = material;
      this.slot = slot;
      this.index = index;
      this.baseValue = material.getDamageReduction(slot);
      this.setMaxDamage(material.getDurability(slot));
      this.maxStackSize = 1;
      this.setItemType(ItemType.EQUIPMENT);
      ItemUtils.registry.register(this, emptyEntity);
   }

   @Override
   public int getColor(ItemStack stack, int renderPass) {
      boolean flag = ItemStack.isFlagSet();

      if (flag) {
         return renderPass;
      } else if (renderPass <= 0) {
         int i = this.getDyeColor(stack);

         if (i < 0) {
            return 16777215;
         } else {
            return i;
         }
      } else {
         return 16777215;
      }
   }

   @Override
   public int getTier() {
      return this.material.getEnchantability();
   }

   public ArmorMaterial getMaterial() {
      return this.material;
   }

   public boolean hasDyeTag(ItemStack stack) {
      boolean flag = ItemStack.isFlagSet();

      if (this.material != ArmorMaterial.LEATHER) {
         return false;
      } else {
         if (stack.hasTagCompound()) {
            CompoundTag compoundnbt = stack.getTagCompound();
            if (flag || compoundnbt.hasTagType(strings[7], 10)) {
               CompoundTag compoundnbt1 = compoundnbt.getCompound(strings[7]);

               if (compoundnbt1.hasTagType(strings[1], 3)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public int getDyeColor(ItemStack stack) {
      boolean flag = ItemStack.isFlagSet();

      if (this.material != ArmorMaterial.LEATHER) {
         return -1;
      } else {
         CompoundTag compoundnbt = stack.getTagCompound();
         if (flag) {
            return compoundnbt.hasTagType(strings[5], 3) ? 1 : 0;
         } else if (compoundnbt == null) {
            return 10511680;
         } else {
            CompoundTag compoundnbt1 = compoundnbt.getCompound(strings[2]);
            return compoundnbt1 != null ? compoundnbt1.hasTagType(strings[5], 3) ? compoundnbt1.getInt(strings[1]) : 10511680 : 10511680;
         }
      }
   }

   public void clearDyeColor(ItemStack stack) {
      boolean flag = ItemStack.isFlagSet();

      if (this.material == ArmorMaterial.LEATHER) {
         CompoundTag compoundnbt = stack.getTagCompound();
         if (flag) {
            compoundnbt.remove(strings[1]);
         } else if (compoundnbt != null) {
            CompoundTag compoundnbt1 = compoundnbt.getCompound(strings[7]);
            if (compoundnbt1.hasKey(strings[1])) {
               compoundnbt1.remove(strings[1]);
            }
         }
      }
   }

   public void setDyeColor(ItemStack stack, int color) {
      boolean flag = ItemStack.isFlagSet();
      if (this.material != ArmorMaterial.LEATHER) {
         throw new UnsupportedOperationException(strings[4]);
      } else {
         CompoundTag compoundnbt = stack.getTagCompound();
         if (flag) {
            compoundnbt.putInt(strings[7], 10);
            return;
         }

         if (compoundnbt == null) {
            compoundnbt = new CompoundTag();
            stack.setTagCompound(compoundnbt);
         }

         CompoundTag compoundnbt1 = compoundnbt.getCompound(strings[7]);
         if (!compoundnbt.hasTagType(strings[7], 10)) {
            compoundnbt.put(strings[7], compoundnbt1);
         }

         compoundnbt1.putInt(strings[1], color);
      }
   }

   @Override
   public boolean canStack(ItemStack stack, ItemStack other) {
      boolean flag = ItemStack.isFlagSet();
      return !flag && this.material.getRepairItem() == other.getItem() ? true : super.canStack(stack, other);
   }

   @Override
   public ItemStack finishCrafting(ItemStack stack, World world, LivingEntity2 entity) {
      int i = EntityCreature.findSlot(stack) - 1;
      boolean flag = ItemStack.isFlagSet();
      ItemStack itemstack = entity.getStack(i);
      if (flag) {
         return itemstack;
      } else if (itemstack != null) {
         return stack;
      } else {
         entity.setStack(i, stack.copy());
         stack.stackSize = 0;
         return stack;
      }
   }

   static int[] getEmptyIntArray() {
      return anotherIntArray;
   }

   static {
      // Decodes the string table: each chunk is XORed with a part key and a 7-entry mask
      String[] decoded = new String[9];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = ')';
      int position = -1;
      int key = 26;
      boolean secondPart = false;

      while (true) {
         position++;
         char[] chars = encoded.substring(position, position + chunkLength).toCharArray();

         for (int k = 0; k < chars.length; k++) {
            int mask;
            switch (k % 7) {
               case 0:
                  mask = 99;
                  break;
               case 1:
                  mask = 73;
                  break;
               case 2:
                  mask = 103;
                  break;
               case 3:
                  mask = 89;
                  break;
               case 4:
                  mask = 30;
                  break;
               case 5:
                  mask = 2;
                  break;
               default:
                  mask = 80;
                  break;
            }

            chars[k] = (char) (chars[k] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((position += chunkLength) < encodedLength) {
            chunkLength = encoded.charAt(position);
            continue;
         }

         if (secondPart) {
            break;
         }

         encoded = "";
         encodedLength = "".length();
         chunkLength = '\u0007';
         position = -1;
         key = 89;
         secondPart = true;
      }

      strings = decoded;
      anotherIntArray = new int[0];
      slotNames = new String[]{strings[3], strings[6], strings[0], strings[8]};
      emptyEntity = new EntityPusher();
   }
}
