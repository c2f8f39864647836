/*
 * A DamageSource that carries a second entity next to the inherited target. getPrimary returns the
 * target and getSecondary returns the second entity. toPacket names the second entity as the
 * killer, falling back to the target, and adds the killer's held item when the item has a display
 * name and a matching translation exists.
 */
package net;

public class PairedMessage extends DelegatingCommand
{
   private Entity2 target2;
   private static final String[] labels2;

   public PairedMessage(String label, Entity2 primary, Entity2 secondary)
   {
      super(label, primary);
      this.target2 = secondary;
   }

   @Override
   public Entity2 getPrimary()
   {
      return this.target;
   }

   @Override
   public Entity2 getSecondary()
   {
      return this.target2;
   }

   @Override
   public Element toPacket(LivingEntity ent)
   {
      String[] strings = StringTable.getStrings();
      // A null second entity falls back to the primary target's name, as with the projectile
      // factory's null case.
      Element itextcomponent = this.target2 == null ? this.target.getDisplayName() : this.target2.getDisplayName();
      // Only a LivingEntity second entity can supply a held item; otherwise the item is null,
      // which rules out the item message.
      ItemStack itemstack = this.target2 instanceof LivingEntity ? ((LivingEntity)this.target2).getHeldItem() : null;
      // Key s joins the prefix labels2[0] and the label; s1 adds labels2[1] for the item variant.
      String s = labels2[0] + this.label;
      String s1 = s + labels2[1];

      // All three checks must pass. Otherwise the message carries only the victim and killer
      // names.
      if (itemstack != null && itemstack.hasDisplayName() && TranslationUtil.hasTranslation(s1))
      {
         return new ChatMessage(s1, new Object[] {ent.getDisplayName(), itextcomponent, itemstack.getTextComponent()});
      }
      else
      {
         return new ChatMessage(s, new Object[] {ent.getDisplayName(), itextcomponent});
      }
   }

   static
   {
      // Decodes the string table
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // Decodes one segment, and a second if the length character is still in range, into the
      // two-entry table.
      int partLength = 13;
      int index = -1;
      int mask = 2;

      while (true)
      {
         char[] chars = data.substring(++index, index + partLength).toCharArray();

         for (int pos = 0; pos < chars.length; ++pos)
         {
            int key;

            switch (pos % 7)
            {
               case 0:
                  key = 7;
                  break;
               case 1:
                  key = 33;
                  break;
               case 2:
                  key = 40;
                  break;
               case 3:
                  key = 117;
                  break;
               case 4:
                  key = 60;
                  break;
               case 5:
                  key = 29;
                  break;
               default:
                  key = 83;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (mask ^ key));
         }

         decoded[count++] = (new String(chars)).intern();

         if ((index += partLength) < dataLength)
         {
            partLength = data.charAt(index);
            continue;
         }

         break;
      }

      labels2 = decoded;
   }
}
