package net;

class ShapedRecipeMatcher implements Selector {
   private static final String[] keys;

   static {
      String[] decoded = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u000e';
      int key = 42;
      boolean lastBlock = false;
      int position = -1;

      // Each block holds length-prefixed segments, XOR-masked with the block key and a 7-entry table.
      while(true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();

         for(int j = 0; j < chars.length; j++) {
            int mask;
            switch(j % 7) {
               case 0:
                  mask = 41;
                  break;
               case 1:
                  mask = 81;
                  break;
               case 2:
                  mask = 13;
                  break;
               case 3:
                  mask = 63;
                  break;
               case 4:
                  mask = 25;
                  break;
               case 5:
                  mask = 70;
                  break;
               default:
                  mask = 98;
                  break;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((position += segmentLength) < packedLength) {
            segmentLength = packed.charAt(position);
            continue;
         }

         if(lastBlock) {
            break;
         }

         packed = "";
         packedLength = "".length();
         segmentLength = '\u0007';
         position = -1;
         key = 116;
         lastBlock = true;
      }

      keys = decoded;
   }

   private ShapedRecipeMatcher() {
   }

   @Override
   public boolean accepts(Inventory inventory, World world) {
      boolean foundBanner = false;

      for(int i = 0; i < inventory.getSize(); ++i) {
         ItemStack stack = inventory.getStack(i);
         if(stack != null && stack.getItem() == Items.BANNER) {
            if(foundBanner) {
               return false;
            }

            if(Banner.readPatternCount(stack) >= 6) {
               return false;
            }

            foundBanner = true;
         }
      }

      if(!foundBanner) {
         return false;
      }

      return this.findShape(inventory) != null;
   }

   @Override
   public ItemStack find(Inventory inventory) {
      ItemStack result = null;

      for(int i = 0; i < inventory.getSize(); ++i) {
         ItemStack stack = inventory.getStack(i);
         if(stack != null && stack.getItem() == Items.BANNER) {
            result = stack.copy();
            result.stackSize = 1;
            break;
         }
      }

      PatternShape shape = this.findShape(inventory);
      if(shape != null) {
         int color = 0;

         // The first dye in the grid gives the layer color.
         for(int i = 0; i < inventory.getSize(); ++i) {
            ItemStack stack = inventory.getStack(i);
            if(stack != null && stack.getItem() == Items.DYE) {
               color = stack.getDamage();
               break;
            }
         }

         CompoundTag tag = result.getSubCompound(keys[0], true);
         ListTag list;
         if(tag.hasTagType(keys[4], 9)) {
            list = tag.getList(keys[1], 10);
         } else {
            list = new ListTag();
            tag.put(keys[1], list);
         }

         CompoundTag entry = new CompoundTag();
         entry.putString(keys[3], shape.getId());
         entry.putInt(keys[2], color);
         list.add(entry);
      }

      return result;
   }

   @Override
   public int count() {
      return 10;
   }

   @Override
   public ItemStack first() {
      return null;
   }

   @Override
   public ItemStack[] findAll(Inventory inventory) {
      ItemStack[] remaining = new ItemStack[inventory.getSize()];

      for(int i = 0; i < remaining.length; ++i) {
         ItemStack stack = inventory.getStack(i);
         if(stack != null && stack.getItem().hasContainer()) {
            remaining[i] = new ItemStack(stack.getItem().getContainer());
         }
      }

      return remaining;
   }

   private PatternShape findShape(Inventory inventory) {
      for(PatternShape shape : PatternShape.values()) {
         if(!shape.hasPattern()) {
            continue;
         }

         boolean matches = true;
         if(shape.hasIngredient()) {
            // One dye plus exactly one matching ingredient, banners ignored.
            boolean foundIngredient = false;
            boolean foundDye = false;

            for(int i = 0; i < inventory.getSize() && matches; ++i) {
               ItemStack stack = inventory.getStack(i);
               if(stack == null || stack.getItem() == Items.BANNER) {
                  continue;
               }

               if(stack.getItem() == Items.DYE) {
                  if(foundDye) {
                     matches = false;
                     break;
                  }

                  foundDye = true;
               } else {
                  if(foundIngredient || !stack.isSameAs(shape.getIngredient())) {
                     matches = false;
                     break;
                  }

                  foundIngredient = true;
               }
            }

            if(!foundIngredient) {
               matches = false;
            }
         } else if(inventory.getSize() == shape.getPattern().length * shape.getPattern()[0].length()) {
            // Dyes of one color must fill exactly the non-space cells of the 3-wide pattern.
            int dyeColor = -1;

            for(int i = 0; i < inventory.getSize() && matches; ++i) {
               int row = i / 3;
               int column = i % 3;
               ItemStack stack = inventory.getStack(i);
               if(stack == null || stack.getItem() == Items.BANNER) {
                  if(shape.getPattern()[row].charAt(column) != ' ') {
                     matches = false;
                     break;
                  }
               } else {
                  if(stack.getItem() != Items.DYE) {
                     matches = false;
                     break;
                  }

                  if(dyeColor != -1 && dyeColor != stack.getDamage()) {
                     matches = false;
                     break;
                  }

                  if(shape.getPattern()[row].charAt(column) == ' ') {
                     matches = false;
                     break;
                  }

                  dyeColor = stack.getDamage();
               }
            }
         } else {
            matches = false;
         }

         if(matches) {
            return shape;
         }
      }

      return null;
   }

   ShapedRecipeMatcher(ShapedRecipeMatcher other) {
      this();
   }
}
