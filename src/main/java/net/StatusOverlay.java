/*
 * Draws a fading nine-slot bar near the bottom of the screen from a SlotHistory, plus the current
 * slot's name. selectSlot, scroll and reset refresh the lastUpdate timestamp and create or update
 * the history. render and renderItemName read both to draw the background, the highlight, each
 * slot with its key label, and the name. accept, as the Callback, drops the history and zeroes the
 * timestamp. Many branches depend on whether getFlags() returns null.
 */
package net;

public class StatusOverlay extends Draw implements Callback {
   private static final ResourceKey2 backgroundTexture;
   public static final ResourceKey2 selectedTexture;
   private final Minecraft2 renderer;
   /**
    * Stores the Minecraft2.currentTime() of the last selection change, which getFade counts from.
    */
   private long lastUpdate;
   private SlotHistory slots;

   // decodes the texture names, each prefixed by its length
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '"';
      int position = -1;

      while (true) {
         // position starts at -1 and skips each length char before slicing. The first part's
         // length is '"', i.e. 34, so it covers chars 0 to 33, char 34 holds the next length, and
         // the next part starts at 35.
         ++position;
         char[] chars = packed.substring(position, position + partLength).toCharArray();
         int length = chars.length;
         int key = 5;

         for (int index = 0; index < length; ++index) {
            char current = chars[index];
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 45;
                  break;
               case 1:
                  mask = 8;
                  break;
               case 2:
                  mask = 57;
                  break;
               case 3:
                  mask = 58;
                  break;
               case 4:
                  mask = 74;
                  break;
               case 5:
                  mask = 11;
                  break;
               default:
                  mask = 45;
            }

            chars[index] = (char)(current ^ (key ^ mask));
         }

         decoded[count++] = (new String(chars)).intern();
         if ((position += partLength) < packedLength) {
            partLength = packed.charAt(position);
            continue;
         }

         break;
      }

      // The second decoded name becomes the background texture and the first becomes the
      // selected-slot texture.
      backgroundTexture = new ResourceKey2(decoded[1]);
      selectedTexture = new ResourceKey2(decoded[0]);
   }

   public StatusOverlay(Minecraft2 renderer) {
      this.renderer = renderer;
   }

   public void selectSlot(int slot) {
      String[] flags = getFlags();
      this.lastUpdate = Minecraft2.currentTime();
      // With flags set and a history present, only the current slot changes. Otherwise a fresh
      // SlotHistory replaces it and slot is not applied.
      if (flags != null && this.slots != null) {
         try {
            this.slots.setCurrent(slot);
         } catch (WrappedReportException e) {
            throw wrap(e);
         }

         return;
      }

      this.slots = new SlotHistory(this);
   }

   private float getFade() {
      // Stays at 1 for 3000 after lastUpdate, then falls linearly to 0 over 2000 more. For
      // example, 4000 after gives (5000 - 4000) / 2000 = 0.5.
      return MathUtils.clamp((float)(this.lastUpdate - Minecraft2.currentTime() + 5000L) / 2000.0F, 0.0F, 1.0F);
   }

   public void render(ScaledSize size, float partialTicks) {
      String[] flags = getFlags();
      if (flags != null && this.slots == null) {
         return;
      }

      float fade = this.getFade();
      int sign = fade < 0.0F ? -1 : (fade == 0.0F ? 0 : 1);
      int centerX;
      // Without flags, centerX is the fade's sign. With flags the bar is centered, or, once fully
      // faded, the history is notified and nothing is drawn.
      if (flags == null) {
         centerX = sign;
      } else if (sign > 0) {
         centerX = size.getWidth() / 2;
      } else {
         try {
            this.slots.notifyChanged();
         } catch (WrappedReportException e) {
            throw wrap(e);
         }

         return;
      }

      float savedDepth = zLevel;
      // zLevel is lowered to -90 for the bar and restored afterwards. y = height - 22 * fade
      // slides the bar down as it fades, to 11 above the bottom at fade 0.5.
      zLevel = -90.0F;
      this.renderSlots(size, fade, centerX, size.getHeight() - 22.0F * fade, this.slots.snapshot());
      zLevel = savedDepth;
   }

   protected void renderSlots(ScaledSize size, float alpha, int centerX, float y, SlotSnapshot row) {
      Stack2.enableRescale();
      Stack2.enableBlend();
      // Blends color by source alpha and one minus source alpha, keeping the source alpha channel.
      Stack2.blendFunc(770, 771, 1, 0);
      Stack2.color(1.0F, 1.0F, 1.0F, alpha);
      String[] flags = getFlags();
      this.renderer.getTextures().load(backgroundTexture);
      this.drawTexturedModalRectF(centerX - 91, y, 0, 0, 182, 22);
      int index = row.getSelectedIndex();
      if (flags != null) {
         if (index >= 0) {
            // The 24-wide highlight sits one unit left of and above the 182-wide background and
            // steps 20 per slot, so index 3 lands at centerX - 92 + 60.
            this.drawTexturedModalRectF(centerX - 91 - 1 + row.getSelectedIndex() * 20, y - 1.0F, 0, 22, 24, 22);
         }

         ItemLighting.enable();
         index = 0;
      }

      boolean checkBound = flags != null;

      while (true) {
         if (checkBound) {
            if (index >= 9) {
               break;
            }
         }

         try {
            // Slot x uses the screen's half width rather than centerX: slot 0 is at width / 2 - 88
            // and each next slot is 20 further.
            this.renderSlot(index, size.getWidth() / 2 - 90 + index * 20 + 2, y + 3.0F, alpha, row.getSlot(index));
         } catch (WrappedReportException e) {
            throw wrap(e);
         }

         ++index;
         checkBound = true;
      }

      ItemLighting.disable();
      Stack2.disableRescale();
      Stack2.disableBlend();
   }

   private void renderSlot(int index, int x, float y, float alpha, PacketHandler slot) {
      String[] flags = getFlags();
      this.renderer.getTextures().load(selectedTexture);
      if (slot != SlotHistory.EMPTY) {
         int alphaByte = (int)(alpha * 255.0F);
         float brightness;
         try {
            Stack2.pushMatrix();
            brightness = (float)x;
            if (flags != null) {
               Stack2.translate(brightness, y, 0.0F);
               // Inactive slots are drawn at a quarter brightness.
               brightness = slot.isActive() ? 1.0F : 0.25F;
            }
         } catch (WrappedReportException e) {
            throw wrap(e);
         }

         Stack2.color(brightness, brightness, brightness, alpha);
         slot.setSpeed(brightness, alphaByte);
         Stack2.popMatrix();
         String keyName = String.valueOf(GameOptions.getKeyName(this.renderer.settings.slotKeys[index].getId()));
         if (flags == null) {
            return;
         }

         // Labels are skipped for faint slots (alphaByte at most 3) and for inactive slots.
         if (alphaByte <= 3 || !slot.isActive()) {
            return;
         }

         try {
            // The key name is right-aligned to end at x + 17, white with alphaByte as the top
            // byte, so alphaByte 127 gives 0x7FFFFFFF.
            this.renderer.font.drawString(keyName, x + 19 - 2 - this.renderer.font.getStringWidth(keyName), y + 6.0F + 3.0F, 16777215 + (alphaByte << 24));
         } catch (WrappedReportException e) {
            throw wrap(e);
         }
      }

   }

   public void renderItemName(ScaledSize size) {
      String[] flags = getFlags();
      int alpha = (int)(this.getFade() * 255.0F);
      if (alpha <= 3) {
         return;
      }

      if (flags != null && this.slots == null) {
         return;
      }

      PacketHandler selected = this.slots.getCurrent();
      String name;
      // With flags set, an empty current slot falls back to the history state's root text.
      if (flags != null && selected == SlotHistory.EMPTY) {
         name = this.slots.getState().getRoot().getText();
      } else {
         name = selected.getStatus().getText();
      }

      if (name != null) {
         // The name is centered horizontally, 35 above the bottom edge.
         int x = (size.getWidth() - this.renderer.font.getStringWidth(name)) / 2;
         int y = size.getHeight() - 35;
         Stack2.pushMatrix();
         Stack2.enableBlend();
         Stack2.blendFunc(770, 771, 1, 0);
         this.renderer.font.drawString(name, (float)x, (float)y, 16777215 + (alpha << 24));
         Stack2.disableBlend();
         Stack2.popMatrix();
      }

   }

   @Override
   public void accept(SlotHistory history) {
      this.slots = null;
      this.lastUpdate = 0L;
   }

   public boolean hasData() {
      try {
         if (this.slots != null) {
            return true;
         }
      } catch (WrappedReportException e) {
         throw wrap(e);
      }

      return false;
   }

   public void scroll(int step) {
      String[] flags = getFlags();
      int index = this.slots.getIndex() + step;
      if (flags == null) {
         // Without flags the step is applied twice.
         index += step;
      } else {
         // skip empty and unavailable slots in the scroll direction
         while (index >= 0 && index <= 8 && (this.slots.getSlot(index) == SlotHistory.EMPTY || !this.slots.getSlot(index).isActive())) {
            index += step;
         }

         // Running off either end leaves the selection unchanged. For example, current 2, step 1,
         // slot 3 empty and slot 4 active selects 4.
         if (index < 0) {
            return;
         }
      }

      if (index <= 8) {
         try {
            this.slots.setCurrent(index);
            this.lastUpdate = Minecraft2.currentTime();
         } catch (WrappedReportException e) {
            throw wrap(e);
         }
      }

   }

   public void reset() {
      String[] flags = getFlags();
      this.lastUpdate = Minecraft2.currentTime();
      // With flags and a history, this re-selects the current index unless it is -1. Otherwise it
      // starts a new SlotHistory.
      if (flags != null && this.hasData()) {
         int index = this.slots.getIndex();
         if (index == -1) {
            return;
         }

         try {
            this.slots.setCurrent(index);
         } catch (WrappedReportException e) {
            throw wrap(e);
         }

         return;
      }

      this.slots = new SlotHistory(this);
   }

   /**
    * Returns its argument, so throw wrap(e) rethrows the same exception.
    */
   private static WrappedReportException wrap(WrappedReportException e) {
      return e;
   }
}
