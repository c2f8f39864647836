package net;

public class SethomeTileEntity extends AbstractTileEntity {
   private ItemStack stack;
   private static final String[] NAMES;

   @Override
   public void readFromNBT(CompoundTag nbt) {
      super.readFromNBT(nbt);
      boolean isInventory = nbt.hasTagType(NAMES[0], 10);
      if (isInventory) {
         this.setStack(ItemStack.fromNbt(nbt.getCompound(NAMES[1])));
      } else {
         int stackID = nbt.getInt(NAMES[2]);
         if (stackID > 0) {
            this.setStack(new ItemStack(Item.byId(nbt.getInt(NAMES[3])), 1, 0));
         }
      }
   }

   @Override
   public void writeToNBT(CompoundTag nbt) {
      super.writeToNBT(nbt);
      if (this.getStack() != null) {
         nbt.put(NAMES[1], this.getStack().writeToNbt(new CompoundTag()));
      }
   }

   public ItemStack getStack() {
      return this.stack;
   }

   public void setStack(ItemStack stack) {
      this.stack = stack;
      this.markDirty();
   }

   // Decodes the length-prefixed, XOR-masked name table.
   static {
      String[] names = new String[4];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\n';
      int pos = -1;
      outer:
      while (true) {
         int salt = 2;
         pos++;
         String part = packed.substring(pos, pos + chunkLength);
         int stage = -1;
         while (true) {
            char[] chars = part.toCharArray();
            for (int n = 0; n < chars.length; n++) {
               int mask;
               switch (n % 7) {
               case 0:
                  mask = 2;
                  break;
               case 1:
                  mask = 110;
                  break;
               case 2:
                  mask = 117;
                  break;
               case 3:
                  mask = 92;
                  break;
               case 4:
                  mask = 44;
                  break;
               case 5:
                  mask = 114;
                  break;
               default:
                  mask = 8;
                  break;
               }
               chars[n] = (char)(chars[n] ^ (salt ^ mask));
            }

            String decoded = new String(chars).intern();
            switch (stage) {
            case 0:
               names[count++] = decoded;
               if ((pos += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(pos);
                  break;
               }
               NAMES = names;
               break outer;
            default:
               names[count++] = decoded;
               if ((pos += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(pos);
                  continue outer;
               }
               packed = "";
               packedLength = "".length();
               chunkLength = '\u0006';
               pos = -1;
               break;
            }

            salt = 42;
            pos++;
            part = packed.substring(pos, pos + chunkLength);
            stage = 0;
         }
      }
   }
}
