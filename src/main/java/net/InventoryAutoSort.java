package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class InventoryAutoSort extends Module {
   /**
    * Minimum gap in milliseconds between moves. Every pass compares it with the shared timer
    * before it touches a slot, and each move resets that timer.
    */
   private final SizedWidget delay;
   /**
    * The hotbar slot, 1 to 9, that the best sword is swapped into. The scan skips its container
    * slot (slot minus 1 plus 36), so a sword already there is never picked up again.
    */
   private final SizedWidget firstSlot;
   /**
    * The hotbar slot that the best pickaxe is swapped into, handled the same way as the sword
    * slot.
    */
   private final SizedWidget secondSlot;
   /**
    * The hotbar slot that the best armor piece is swapped into, handled the same way as the sword
    * slot.
    */
   private final SizedWidget thirdSlot;
   /**
    * Gates the whole sortInventory pass in onUpdate, covering swords, pickaxes and armor together,
    * not armor alone.
    */
   private final BooleanConfigEntry sortArmor;
   /**
    * When enabled, onUpdate does nothing unless a ContainerScreen is open.
    */
   private final BooleanConfigEntry sortOnClose;
   private final BooleanConfigEntry sortTools;
   /**
    * Gates sortItems, which moves stacks out of the kept categories.
    */
   private final BooleanConfigEntry sortBlocks;
   /**
    * Shared by every pass, so one reset after any move makes all later checks wait a full delay.
    */
   private final MillisTimer timer;
   /**
    * Holds the decoded labels and name filters, read by index in the constructor and in sortItems.
    */
   private static final String[] strings;

   // Decodes the string table: two packed blocks of length-prefixed, XOR-masked chunks.
   static {
      String[] decoded = new String[11];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\t';
      int position = -1;
      int key = 69;
      boolean lastBlock = false;
      while (true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 31;
                  break;
               case 1:
                  mask = 111;
                  break;
               case 2:
                  mask = 67;
                  break;
               case 3:
                  mask = 17;
                  break;
               case 4:
                  mask = 98;
                  break;
               case 5:
                  mask = 82;
                  break;
               default:
                  mask = 121;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if (position < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }
         if (lastBlock) {
            break;
         }
         data = "";
         dataLength = "".length();
         chunkLength = '\b';
         position = -1;
         key = 39;
         lastBlock = true;
      }
      strings = decoded;
   }

   public InventoryAutoSort() {
      super(strings[10], Category.PLAYER);
      boolean subscribed = ModuleState.subscribeEvents();
      try {
         this.delay = new SizedWidget(strings[2], this, 10.0D, 500.0D, 50.0D, 5.0D);
         this.firstSlot = new SizedWidget(strings[4], this, 1.0D, 9.0D, 1.0D, 1.0D);
         this.secondSlot = new SizedWidget(strings[5], this, 1.0D, 9.0D, 2.0D, 1.0D);
         this.thirdSlot = new SizedWidget(strings[9], this, 1.0D, 9.0D, 3.0D, 1.0D);
         this.sortArmor = new BooleanConfigEntry(strings[7], this, true);
         this.sortOnClose = new BooleanConfigEntry(strings[3], this, false);
         this.sortTools = new BooleanConfigEntry(strings[8], this, true);
         this.sortBlocks = new BooleanConfigEntry(strings[0], this, true);
         this.timer = new MillisTimer();
         if (!subscribed) {
            Entity2.setNames(new String[2]);
         }
      } catch (WrappedReportException exception) {
         // unwrap returns its argument unchanged, so this rethrows the caught exception as is.
         throw unwrap(exception);
      }
   }

   @EventHandler2
   public void onUpdate(UpdateEvent event) {
      if (this.sortOnClose.isEnabled() && !(this.context.currentScreen instanceof ContainerScreen)) {
         return;
      }

      // This first check saves scanning 36 slots on every update while the delay is still running.
      if (!this.timer.hasElapsed(this.delay.getIntValue())) {
         return;
      }

      if (this.sortArmor.isEnabled()) {
         this.sortInventory();
      }

      if (this.sortBlocks.isEnabled()) {
         this.sortItems();
      }
   }

   // Container slots 9-44 are the main inventory and hotbar; hotbar slot n is container slot n - 1 + 36.
   public void sortInventory() {
      // With firstSlot at 1, container slot 36 is skipped, and the swap targets hotbar index 0,
      // because swapSlots takes slot - 1 rather than the container number.
      int slot = this.firstSlot.getIntValue();
      if (this.timer.hasElapsed(this.delay.getIntValue())) {
         for (int i = 9; i < 45; i++) {
            if (slot - 1 + 36 == i || !InventoryUtil.getSlot(i).hasStack()) {
               continue;
            }

            ItemStack stack = InventoryUtil.getSlot(i).getStack();
            if (!(stack.getItem() instanceof SwordItem)) {
               continue;
            }

            // The best sword goes to the chosen hotbar slot, and any other sword is moved with
            // quickMove. After one move the loop breaks, so the pickaxe step below sees a freshly
            // reset timer and waits.
            if (this.isBestBlock(stack)) {
               InventoryUtil.swapSlots(i, slot - 1);
            } else {
               InventoryUtil.quickMove(i);
            }

            this.timer.reset();
            break;
         }
      }

      slot = this.secondSlot.getIntValue();
      // This check fails right after a sword move, which limits the pass to one move per delay
      // across all three steps.
      if (this.timer.hasElapsed(this.delay.getIntValue())) {
         for (int i = 9; i < 45; i++) {
            if (slot - 1 + 36 == i || !InventoryUtil.getSlot(i).hasStack()) {
               continue;
            }

            ItemStack stack = InventoryUtil.getSlot(i).getStack();
            if (!(stack.getItem() instanceof PickaxeItem)) {
               continue;
            }

            if (this.isBestPickaxe(stack)) {
               InventoryUtil.swapSlots(i, slot - 1);
            } else {
               InventoryUtil.quickMove(i);
            }

            this.timer.reset();
            break;
         }
      }

      slot = this.thirdSlot.getIntValue();
      // The armor step follows the same pattern but returns instead of breaking, because nothing
      // runs after it.
      if (!this.timer.hasElapsed(this.delay.getIntValue())) {
         return;
      }

      for (int i = 9; i < 45; i++) {
         if (slot - 1 + 36 == i || !InventoryUtil.getSlot(i).hasStack()) {
            continue;
         }

         ItemStack stack = InventoryUtil.getSlot(i).getStack();
         if (!(stack.getItem() instanceof ArmorItem)) {
            continue;
         }

         // Armor pieces of every kind are ranked in a single group, so only the top-scoring piece
         // goes to the slot and all others are moved with quickMove.
         if (this.isBestArmor(stack)) {
            InventoryUtil.swapSlots(i, slot - 1);
         } else {
            InventoryUtil.quickMove(i);
         }

         this.timer.reset();
         return;
      }
   }

   public void onDisable2() {
   }

   /**
    * The method collects every sword in slots 9-44 and sorts them by attack score, ascending and
    * stable, then reverses the list so the highest score comes first. The stack must be that exact
    * object, compared by reference. For example, scores 4, 7, 7 in slots 10, 20, 30 sort to slots
    * 10, 20, 30 and reverse to 30 first, so slot 30 wins. An empty list yields true.
    */
   public boolean isBestBlock(ItemStack stack) {
      ArrayList<ItemStack> candidates = new ArrayList<>();

      for (int i = 9; i < 45; i++) {
         if (!InventoryUtil.getSlot(i).hasStack()) {
            continue;
         }

         ItemStack candidate = InventoryUtil.getSlot(i).getStack();
         if (candidate.getItem() instanceof SwordItem) {
            candidates.add(candidate);
         }
      }

      if (candidates.isEmpty()) {
         return true;
      }

      candidates.sort(Comparator.comparingDouble(InventoryUtil::getAttackScore));
      Collections.reverse(candidates);
      return stack == candidates.get(0);
   }

   /**
    * This matches the sword ranking but uses getToolScore over pickaxes. Among tied scores, the
    * last tied stack scanned wins.
    */
   public boolean isBestPickaxe(ItemStack stack) {
      ArrayList<ItemStack> candidates = new ArrayList<>();

      for (int i = 9; i < 45; i++) {
         if (!InventoryUtil.getSlot(i).hasStack()) {
            continue;
         }

         ItemStack candidate = InventoryUtil.getSlot(i).getStack();
         if (candidate.getItem() instanceof PickaxeItem) {
            candidates.add(candidate);
         }
      }

      if (candidates.isEmpty()) {
         return true;
      }

      candidates.sort(Comparator.comparingDouble(InventoryUtil::getToolScore));
      Collections.reverse(candidates);
      return stack == candidates.get(0);
   }

   /**
    * This ranks every ArmorItem together by getToolScore. The ranking has no split by armor slot.
    */
   public boolean isBestArmor(ItemStack stack) {
      ArrayList<ItemStack> candidates = new ArrayList<>();

      for (int i = 9; i < 45; i++) {
         if (!InventoryUtil.getSlot(i).hasStack()) {
            continue;
         }

         ItemStack candidate = InventoryUtil.getSlot(i).getStack();
         if (candidate.getItem() instanceof ArmorItem) {
            candidates.add(candidate);
         }
      }

      if (candidates.isEmpty()) {
         return true;
      }

      candidates.sort(Comparator.comparingDouble(InventoryUtil::getToolScore));
      Collections.reverse(candidates);
      return stack == candidates.get(0);
   }

   /**
    * The method walks slots 9-44 and moves the first stack that passes every keep filter, then
    * resets the timer and returns. At most one item leaves per delay.
    */
   public void sortItems() {
      for (int i = 9; i < 45; i++) {
         // Checked on every iteration so the loop stops as soon as the delay is no longer met.
         if (!this.timer.hasElapsed(this.delay.getIntValue())) {
            return;
         }

         if (!InventoryUtil.getSlot(i).hasStack()) {
            continue;
         }

         ItemStack stack = InventoryUtil.getSlot(i).getStack();
         Item item = stack.getItem();
         // Stacks of these kinds are kept in place: swords, placers, food, potions, bows, tools,
         // axes, and any item whose description contains the stored text.
         if (item instanceof SwordItem
               || item instanceof ItemPlacer
               || item instanceof FoodItem
               || item instanceof PotionItem
               || item instanceof BowItem
               || item instanceof ToolItem
               || item.getDescription().contains(strings[1])
               || item instanceof AxeItem) {
            continue;
         }

         // Enchanted books stay only when InventoryUtil.isUseful accepts them, and all others fall
         // through and can be moved.
         if (item instanceof EnchantedBookItem && !InventoryUtil.isUseful(stack)) {
            continue;
         }

         String name = stack.getDisplayName();
         if (name.contains("") || name.toLowerCase().contains(strings[6])) {
            continue;
         }

         // This recheck reads the delay through getValue cast to long, where the check above used
         // getIntValue.
         if (!this.timer.hasElapsed((long) this.delay.getValue())) {
            continue;
         }

         // Only one stack is moved per call, and the timer reset makes the next call wait a full
         // delay.
         InventoryUtil.quickMove(i);
         this.timer.reset();
         return;
      }
   }

   private static WrappedReportException unwrap(WrappedReportException t) {
      return t;
   }

}
