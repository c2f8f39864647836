/*
 * Gathers every scoreboard group of the current world into a list of ServerEntry2 entries, each
 * built with this object as its parent, and exposes that list as its entries. Its root and status
 * elements are ResourceNames built from a two-entry string table that the static initializer fills
 * once. isActive reports whether any held entry is active, and onPacket hands this object to the
 * given SlotHistory as its state.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ComponentGroup implements EntryList,PacketHandler {
   private final List components;
   private static final String[] strings;

   static {
      // The table holds two entries: index 0 feeds getStatus and index 1 feeds getRoot.
      String[] temp = new String[2];
      int index = 0;
      String str = "";
      int length = "".length();
      char blockSize = 23;
      int offset = -1;

      // Each pass takes one block of the source text and XORs every char with 29 ^ mask. The first
      // block is 23 chars long, and each later block is as long as the char value found just after
      // the previous block.
      while(true) {
         ++offset;
         String blockStr = str.substring(offset, offset + blockSize);
         char[] chars = blockStr.toCharArray();
         int j = chars.length;
         int key = 29;

         for(int k = 0;j > k;++k) {
            int nibble = chars[k];
            int mask;
            // The mask cycles through seven values by position k % 7, so chars seven apart share a
            // key.
            switch(k % 7) {
            case 0:
               mask = 19;
               break;
            case 1:
               mask = 117;
               break;
            case 2:
               mask = 13;
               break;
            case 3:
               mask = 9;
               break;
            case 4:
               mask = 108;
               break;
            case 5:
               mask = 109;
               break;
            default:
               mask = 94;
            }

            int result = key ^ mask;
            nibble ^= result;
            chars[k] = (char)nibble;
         }

         blockStr = new String(chars).intern();
         temp[index++] = blockStr;
         if((offset += blockSize) >= length) {
            break;
         }

         blockSize = str.charAt(offset);
      }

      strings = temp;
   }

   public ComponentGroup() {
      String[] selectorStrings = PlayerSelector.getStrings();
      this.components = Lists.newArrayList();
      Iterator iterator = Minecraft2.getInstance().world.getScoreboard().getAllGroups().iterator();
      // With selector strings present, the loop checks hasNext before each next; without them, the
      // first next is taken before any check.
      boolean checkNext = selectorStrings == null?false:true;

      while(true) {
         if(checkNext) {
            if(!iterator.hasNext()) {
               return;
            }

            checkNext = false;
            continue;
         }

         NameFormatter formatter = (NameFormatter)iterator.next();
         this.components.add(new ServerEntry2(this, formatter));
         checkNext = true;
      }
   }

   @Override
   public List getEntries() {
      return this.components;
   }

   @Override
   public Element getRoot() {
      return new ResourceName(strings[1]);
   }

   @Override
   public void onPacket(SlotHistory history) {
      history.setState(this);
   }

   @Override
   public Element getStatus() {
      return new ResourceName(strings[0]);
   }

   @Override
   public void setSpeed(float speed, int mode) {
      Minecraft2.getInstance().getTextureManager().load(StatusOverlay.selectedTexture);
      Draw.drawQuad(0.0D, 0.0D, 16.0F, 0.0F, 16, 16, 256.0F, 256.0F);
   }

   @Override
   public boolean isActive() {
      String[] selectorStrings = PlayerSelector.getStrings();
      Iterator iterator = this.components.iterator();
      boolean checkNext = selectorStrings == null?false:true;

      while(true) {
         if(checkNext) {
            if(iterator.hasNext()) {
               checkNext = false;
               continue;
            }

            return false;
         }

         // Stops at the first active entry, so later entries are not queried.
         PacketHandler handler = (PacketHandler)iterator.next();
         if(!handler.isActive()) {
            checkNext = true;
            continue;
         }

         return true;
      }
   }
}
