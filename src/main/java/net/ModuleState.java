package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ModuleState extends Module3 {
   private final AliasedEntry mode;
   private final SizedWidget range;
   private final BooleanConfigEntry layer;
   private static final MillisTimer timer;
   private static boolean initialized;
   private static final String[] strings;

   static {
      String[] decoded = new String[12];
      int count = 0;
      setActive(false);
      String encoded = "";
      int length = "".length();
      char chunkLength = '\u0006';
      int index = -1;

      // Decodes the packed string table chunk by chunk with a rotating XOR key.
      outer:
      while (true) {
         int key = 58;
         index++;
         String chunk = encoded.substring(index, index + chunkLength);
         int pass = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
               int mask;
               switch (pos % 7) {
                  case 0:
                     mask = 63;
                     break;
                  case 1:
                     mask = 119;
                     break;
                  case 2:
                     mask = 87;
                     break;
                  case 3:
                     mask = 66;
                     break;
                  case 4:
                     mask = 62;
                     break;
                  case 5:
                     mask = 4;
                     break;
                  default:
                     mask = 56;
                     break;
               }
               chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            }

            String value = new String(chars).intern();
            switch (pass) {
               case 0:
                  decoded[count++] = value;
                  if ((index += chunkLength) < length) {
                     chunkLength = encoded.charAt(index);
                     break;
                  }
                  strings = decoded;
                  timer = new MillisTimer();
                  break outer;
               default:
                  decoded[count++] = value;
                  if ((index += chunkLength) < length) {
                     chunkLength = encoded.charAt(index);
                     continue outer;
                  }
                  encoded = "";
                  length = "".length();
                  chunkLength = '\u000b';
                  index = -1;
                  break;
            }

            key = 62;
            index++;
            chunk = encoded.substring(index, index + chunkLength);
            pass = 0;
         }
      }
   }

   public ModuleState() {
      super(strings[9], Category.PLAYER);
      this.mode = new AliasedEntry(strings[5], this, strings[0], new String[]{strings[2], strings[4]});
      this.range = new SizedWidget(strings[7], this, 5.0D, 100.0D, 80.0D, 5.0D);
      this.layer = new BooleanConfigEntry(strings[11], this, true);
   }

   public static MillisTimer getHelper() {
      return timer;
   }

   @EventHandler2
   public void tick(TimedSettings event) {
      if (this.context.player.activeController instanceof ChestContainer) {
         return;
      }

      if (!(this.mode.matchesIgnoreCase(strings[3]) && this.context.currentScreen instanceof InventoryScreen)) {
         if (!this.mode.matchesIgnoreCase(strings[6])) {
            return;
         }
         if (!timer.hasElapsed(this.range.getIntValue())) {
            return;
         }
      }

      if (this.layer.isEnabled()) {
         selectTargets();
      }

      if (!timer.hasElapsed(this.range.getIntValue())) {
         return;
      }
      collectNearby(36);

      if (!timer.hasElapsed(this.range.getIntValue())) {
         return;
      }
      collectRocks(37);

      if (!timer.hasElapsed(this.range.getIntValue())) {
         return;
      }
      collectTrees(38);
   }

   private void collectNearby(int toSlot) {
      ArrayList<ItemStack> candidates = new ArrayList<>();

      for (int index = 9; index < 45; index++) {
         if (!InventoryUtil.getSlot(index).hasStack()) {
            continue;
         }
         if (index == toSlot) {
            continue;
         }
         ItemStack stack = InventoryUtil.getSlot(index).getStack();
         if (!(stack.getItem() instanceof MobEntity)) {
            continue;
         }
         if (stack.getDisplayName().contains("")) {
            continue;
         }
         if (stack.getDisplayName().contains(strings[10])) {
            continue;
         }
         candidates.add(stack);
      }

      if (candidates.isEmpty()) {
         return;
      }

      candidates.sort(Comparator.comparingDouble(InventoryUtil::getAttackScore));
      Collections.reverse(candidates);
      ItemStack bestStack = candidates.get(0);

      if (findSlot(bestStack) == toSlot) {
         return;
      }

      if (!timer.hasElapsed((long) this.range.getValue())) {
         return;
      }

      if (InventoryUtil.getSlot(toSlot).hasStack()
            && InventoryUtil.getSlot(toSlot).getStack().getItem() instanceof MobEntity) {
         if (InventoryUtil.getAttackScore(bestStack) <= InventoryUtil.getAttackScore(InventoryUtil.getSlot(toSlot).getStack())) {
            InventoryUtil.dropSlot(findSlot(bestStack));
         } else {
            InventoryUtil.swapSlot(findSlot(bestStack), toSlot - 36);
         }
      } else {
         InventoryUtil.swapSlot(findSlot(bestStack), toSlot - 36);
      }

      timer.reset();
      candidates.remove(bestStack);

      for (ItemStack stack : candidates) {
         if (!timer.hasElapsed((long) this.range.getValue())) {
            return;
         }
         InventoryUtil.dropSlot(findSlot(stack));
         timer.reset();
      }
   }

   private void collectRocks(int toSlot) {
      ArrayList<ItemStack> candidates = new ArrayList<>();

      for (int index = 9; index < 45; index++) {
         if (!(InventoryUtil.getSlot(index).hasStack() & index != toSlot)) {
            continue;
         }
         ItemStack stack = InventoryUtil.getSlot(index).getStack();
         if (!(stack.getItem() instanceof ToolItem)) {
            continue;
         }
         if (stack.getDisplayName().contains("")) {
            continue;
         }
         if (stack.getDisplayName().contains(strings[8])) {
            continue;
         }
         candidates.add(stack);
      }

      if (candidates.isEmpty()) {
         return;
      }

      candidates.sort(Comparator.comparingDouble(InventoryUtil::getToolScore));
      Collections.reverse(candidates);
      ItemStack bestStack = candidates.get(0);

      if (!timer.hasElapsed(this.range.getIntValue())) {
         return;
      }

      if (InventoryUtil.getSlot(toSlot).hasStack()
            && InventoryUtil.getSlot(toSlot).getStack().getItem() instanceof ToolItem) {
         if (InventoryUtil.getToolScore(bestStack) <= InventoryUtil.getToolScore(InventoryUtil.getSlot(toSlot).getStack())) {
            InventoryUtil.dropSlot(findSlot(bestStack));
         } else {
            InventoryUtil.swapSlot(findSlot(bestStack), toSlot - 36);
         }
      } else {
         InventoryUtil.swapSlot(findSlot(bestStack), toSlot - 36);
      }

      timer.reset();
      candidates.remove(bestStack);

      for (ItemStack stack : candidates) {
         if (!timer.hasElapsed(this.range.getIntValue())) {
            return;
         }
         InventoryUtil.dropSlot(findSlot(stack));
      }
   }

   private void collectTrees(int toSlot) {
      ArrayList<ItemStack> candidates = new ArrayList<>();

      for (int index = 9; index < 45; index++) {
         if (!(InventoryUtil.getSlot(index).hasStack() & index != toSlot)) {
            continue;
         }
         ItemStack stack = InventoryUtil.getSlot(index).getStack();
         if (!(stack.getItem() instanceof SlipperyMaterialSpeed)) {
            continue;
         }
         if (stack.getDisplayName().contains("")) {
            continue;
         }
         if (stack.getDisplayName().contains(strings[10])) {
            continue;
         }
         candidates.add(stack);
      }

      if (candidates.isEmpty()) {
         return;
      }

      candidates.sort(Comparator.comparingDouble(InventoryUtil::getToolScore));
      Collections.reverse(candidates);
      ItemStack bestStack = candidates.get(0);

      if (!timer.hasElapsed(this.range.getIntValue())) {
         return;
      }

      if (InventoryUtil.getSlot(toSlot).hasStack()
            && InventoryUtil.getSlot(toSlot).getStack().getItem() instanceof SlipperyMaterialSpeed) {
         if (InventoryUtil.getToolScore(bestStack) <= InventoryUtil.getToolScore(InventoryUtil.getSlot(toSlot).getStack())) {
            InventoryUtil.dropSlot(findSlot(bestStack));
         } else {
            InventoryUtil.swapSlot(findSlot(bestStack), toSlot - 36);
         }
      } else {
         InventoryUtil.swapSlot(findSlot(bestStack), toSlot - 36);
      }

      timer.reset();
      candidates.remove(bestStack);

      for (ItemStack stack : candidates) {
         if (!timer.hasElapsed(this.range.getIntValue())) {
            return;
         }
         InventoryUtil.dropSlot(findSlot(stack));
      }
   }

   private int findSlot(ItemStack stack) {
      for (int index = 9; index < 45; index++) {
         if (InventoryUtil.getSlot(index).hasStack() && InventoryUtil.getSlot(index).getStack() == stack) {
            return index;
         }
      }
      return -1;
   }

   private void selectTargets() {
      for (int index = 9; index < 45; index++) {
         if (!timer.hasElapsed(this.range.getIntValue())) {
            return;
         }
         if (!InventoryUtil.getSlot(index).hasStack()) {
            continue;
         }

         ItemStack stack = InventoryUtil.getSlot(index).getStack();
         Item item = stack.getItem();

         // Item kinds that are always kept.
         if (item instanceof MobEntity) {
            continue;
         }
         if (item instanceof Ladder) {
            continue;
         }
         if (item instanceof PotionItem) {
            continue;
         }
         if (item instanceof LeatherArmorItem) {
            continue;
         }
         if (item instanceof ToolItem) {
            continue;
         }
         if (item instanceof ReservedItem) {
            continue;
         }
         if (item.getName().contains(strings[1])) {
            continue;
         }
         if (item instanceof PlantBlock) {
            continue;
         }
         if (item instanceof EnchantedBookItem && !InventoryUtil.isDisposable(stack)) {
            continue;
         }

         String name = stack.getDisplayName();
         if (name.contains("")) {
            continue;
         }
         if (name.toLowerCase().contains(strings[10])) {
            continue;
         }
         if (!timer.hasElapsed((long) this.range.getValue())) {
            continue;
         }

         InventoryUtil.dropSlot(index);
         timer.reset();
         return;
      }
   }

   public static void setActive(boolean active) {
      initialized = active;
   }

   public static boolean getActive() {
      return initialized;
   }

   public static boolean subscribeEvents() {
      return !getActive();
   }
}
