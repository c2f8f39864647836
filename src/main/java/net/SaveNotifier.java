package net;

public class SaveNotifier implements PathProvider {
   private final World world;
   private final BlockPos owner;
   private static final String[] STRINGS;

   public SaveNotifier(World world, BlockPos owner) {
      this.world = world;
      this.owner = owner;
   }

   public String getDescription() {
      return null;
   }

   @Override
   public boolean hasCustomName() {
      return false;
   }

   @Override
   public Element getDisplayName() {
      return new ChatMessage(Blocks2.CRAFTING_TABLE.getTranslationKey() + STRINGS[1], new Object[0]);
   }

   @Override
   public Container findPath(PlayerInventory inventory, LivingEntity2 player) {
      return new WorkbenchContainer(inventory, this.world, this.owner);
   }

   @Override
   public String getName() {
      return STRINGS[0];
   }

   static {
      String[] strings = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = 24;
      int position = -1;

      // each segment is prefixed by its length
      while(true) {
         ++position;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();

         for(int index = 0; chars.length > index; ++index) {
            char mask;
            switch(index % 7) {
            case 0:
               mask = 'x';
               break;
            case 1:
               mask = '<';
               break;
            case 2:
               mask = '\r';
               break;
            case 3:
               mask = '-';
               break;
            case 4:
               mask = 'c';
               break;
            case 5:
               mask = '\u0001';
               break;
            default:
               mask = 'k';
            }

            chars[index] = (char)(chars[index] ^ 116 ^ mask);
         }

         strings[count++] = (new String(chars)).intern();
         position += segmentLength;
         if (position >= packedLength) {
            STRINGS = strings;
            break;
         }

         segmentLength = packed.charAt(position);
      }
   }
}
