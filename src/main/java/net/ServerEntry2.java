/*
 * Shows a reported server group as a selectable entry with a player-texture icon. The constructor
 * matches the reported names against the client's player list and uses one matched player's
 * texture, or a default model when none match. setSpeed draws a square tinted by the name's
 * formatting colour and then two regions of that texture. onPacket hands the matched players to a
 * new PlayerSelector.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

class ServerEntry2 implements PacketHandler {
   private final NameFormatter reportedServerDetails;
   private final ResourceKey2 location;
   private final List matchedPlayers;
   final ComponentGroup owner;

   public ServerEntry2(ComponentGroup owner, NameFormatter reportedServerDetails) {
      super();
      this.owner = owner;
      String[] flags = PlayerSelector.getStrings();
      this.reportedServerDetails = reportedServerDetails;
      this.matchedPlayers = Lists.newArrayList();
      Iterator iterator = reportedServerDetails.getNames().iterator();

      while (iterator.hasNext()) {
         // without flags the iterator is never advanced
         if (flags == null) {
            continue;
         }

         String name = (String) iterator.next();
         // Names missing from the current player list are skipped, so matchedPlayers can end up
         // empty.
         PlayerEntry entry = Minecraft2.getInstance().getPlayerList().find(name);
         if (entry != null) {
            this.matchedPlayers.add(entry);
         }
      }

      if (flags != null && !this.matchedPlayers.isEmpty()) {
         // A fresh random pick is made on each construction, so two entries for the same group may
         // show different players.
         String name = ((PlayerEntry) this.matchedPlayers.get((new Random()).nextInt(this.matchedPlayers.size()))).getProfile().getName();
         this.location = AbstractPlayer.locationFor(name);
         AbstractPlayer.getOrCreate(this.location, name);
      } else {
         this.location = SkinModelSelector.getDefaultModel();
      }

      if (Entity2.getCurrent() == null) {
         PlayerSelector.setStrings(new String[1]);
      }

   }

   @Override
   public void onPacket(SlotHistory result) {
      result.setState(new PlayerSelector(this.matchedPlayers));
   }

   @Override
   public Element getStatus() {
      return new ResourceName(this.reportedServerDetails.getName());
   }

   @Override
   public void setSpeed(float starttime, int alpha) {
      int color = -1;
      String[] flags = PlayerSelector.getStrings();
      String name = ChatFormat.stripFormatting(this.reportedServerDetails.getFormattedName());
      int value = name.length();
      if (flags != null) {
         // The colour code comes from the second character of the stripped name; with fewer than
         // two characters, color stays -1 and no square is drawn.
         if (value >= 2) {
            color = Minecraft2.getInstance().options.getColorCode(name.charAt(1));
         }

         value = color;
      }

      if (flags == null || value >= 0) {
         if (flags != null) {
            value = color >> 16 & 255;
         }

         // Each channel is scaled to 0..1 and multiplied by starttime, so 0x55FF55 at 0.5 gives
         // about 0.17, 0.5 and 0.17, with alpha packed into the top byte.
         Draw.fillRect(1.0D, 1.0D, 15.0D, 15.0D,
               MathHelper.packRgb(value / 255.0F * starttime, (color >> 8 & 255) / 255.0F * starttime, (color & 255) / 255.0F * starttime) | alpha << 24);
      }

      Minecraft2.getInstance().getTextureManager().load(this.location);
      GlStateManager.color(starttime, starttime, starttime, (float) alpha / 255.0F);
      Draw.drawTexturedRect(2.0D, 2.0D, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
      // Both calls draw at the same position and size and differ only in the source u offset, 8
      // versus 40, so this region is layered over the first.
      Draw.drawTexturedRect(2.0D, 2.0D, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
      if (flags == null) {
         Entity2.setStrings(new String[4]);
      }

   }

   @Override
   public boolean isActive() {
      String[] flags = PlayerSelector.getStrings();
      boolean empty = this.matchedPlayers.isEmpty();
      if (flags != null) {
         // With the strings present, the result means at least one player matched; otherwise it
         // means none did.
         empty = !empty;
      }

      return empty;
   }
}
