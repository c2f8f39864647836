/*
 * Window listener that forwards only single-slot changes to the player controller and ignores bulk
 * slot, property and cursor updates. It also holds a static enabled flag.
 */
package net;

import java.util.List;

public class ToggleListener implements WindowListener {
   private final Minecraft2 minecraft;
   private static boolean enabled;

   static {
      // enabled starts false, so isDisabled is true when the class loads and the flag always ends
      // up true here.
      if (!isDisabled()) {
         setEnabled(true);
      }
   }
   
   public ToggleListener(Minecraft2 minecraft) {
      this.minecraft = minecraft;
   }
   
   @Override
   public void setSlots(Container container, List items) {
   }
   
   @Override
   public void setSlot(Container container, int slot, ItemStack stack) {
      // The controller call takes the stack first and the slot second, the reverse of this
      // method's order.
      this.minecraft.playerController.sendSlot(stack, slot);
   }
   
   @Override
   public void setProperty(Container container, int property, int value) {
   }

   @Override
   public void setCursorItem(Container container, ItemContainer2 item) {
   }
   
   public static void setEnabled(boolean value) {
      enabled = value;
   }
   
   public static boolean isEnabled() {
      return enabled;
   }
   
   public static boolean isDisabled() {
      return !isEnabled();
   }
}
