package net;

import java.util.List;

public class FishFood extends PotionItem {
   private final boolean hardMode;
   private static final String[] strings;

   // Decodes the obfuscated string table
   static {
      String[] decoded = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0006';
      int offset = -1;
      decode:
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;
         while (true) {
            if (chars.length <= pos) {
               decoded[count++] = new String(chars).intern();
               if ((offset += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(offset);
                  break;
               }
               strings = decoded;
               break decode;
            }
            int key;
            switch (pos % 7) {
               case 0:
                  key = 119;
                  break;
               case 1:
                  key = 43;
                  break;
               case 2:
                  key = 51;
                  break;
               case 3:
                  key = 50;
                  break;
               case 4:
                  key = 60;
                  break;
               case 5:
                  key = 65;
                  break;
               default:
                  key = 103;
                  break;
            }
            chars[pos] = (char) (chars[pos] ^ (22 ^ key));
            pos++;
         }
      }
   }

   public FishFood(boolean hardMode) {
      super(0, 0.0F, false);
      this.hardMode = hardMode;
   }

   @Override
   public int getPower(ItemStack is) {
      boolean guard = ItemStack.isGuardClear();
      FishVariant fishVariant = FishVariant.fromStack(is);
      if (this.hardMode && (!guard || fishVariant.supportsHardMode())) {
         return fishVariant.getHardModeHealAmount();
      }

      return fishVariant.getHealAmount();
   }

   @Override
   public float getRange(ItemStack is) {
      boolean guard = ItemStack.getGuard();
      FishVariant fishVariant = FishVariant.fromStack(is);
      if (this.hardMode && (guard || fishVariant.supportsHardMode())) {
         return fishVariant.getHardModeSaturation();
      }

      return fishVariant.getSaturation();
   }

   @Override
   public String getPotionEffect(ItemStack is) {
      return FishVariant.fromStack(is) == FishVariant.PUFFERFISH ? strings[1] : null;
   }

   @Override
   protected void applyEffect(ItemStack is, World world, LivingEntity2 livingEntity) {
      boolean guard = ItemStack.getGuard();
      FishVariant fishVariant = FishVariant.fromStack(is);
      if (guard) {
         return;
      }

      if (fishVariant == FishVariant.PUFFERFISH) {
         livingEntity.addPotionEffect(new PotionEffect(StatusEffect.POISON.id, 1200, 3));
         livingEntity.addPotionEffect(new PotionEffect(StatusEffect.HUNGER.id, 300, 2));
         livingEntity.addPotionEffect(new PotionEffect(StatusEffect.NAUSEA.id, 300, 1));
      }

      super.applyEffect(is, world, livingEntity);
   }

   @Override
   public void getSubItems(Item item, ItemType creativeModeTab, List list) {
      boolean guard = ItemStack.getGuard();

      for (FishVariant fishVariant : FishVariant.values()) {
         if (!guard && (!this.hardMode || fishVariant.supportsHardMode())) {
            list.add(new ItemStack(this, 1, fishVariant.getMetadata()));
         }
      }
   }

   @Override
   public String getUnlocalizedName(ItemStack is) {
      boolean guard = ItemStack.getGuard();
      FishVariant fishVariant = FishVariant.fromStack(is);
      StringBuilder stringBuilder = new StringBuilder(String.valueOf(getUnlocalizedName())).append("").append(fishVariant.getName()).append("");
      String suffix = this.hardMode && (guard || fishVariant.supportsHardMode()) ? strings[0] : strings[2];
      return stringBuilder.append(suffix).toString();
   }
}
