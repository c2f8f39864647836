/*
 * Wraps a GameProfile as a displayable entry. The constructor resolves a skin resource from the
 * profile name and registers it. onPacket sends an entity UUID reference for the profile's id,
 * getStatus reports the name, and setSpeed binds the skin and draws two texture regions with the
 * given alpha.
 */
package net;

import com.mojang.authlib.GameProfile;

public class ProfileEntry implements PacketHandler {
   private final GameProfile profile;
   private final ResourceKey2 skin;

   public ProfileEntry(GameProfile profile) {
      this.profile = profile;
      // Skin location is derived from the name and stored so later draws bind the same resource.
      this.skin = AbstractPlayer.locationFor(profile.getName());
      AbstractPlayer.getOrCreate(this.skin, profile.getName());
   }

   @Override
   public void onPacket(SlotHistory history) {
      Minecraft2.getInstance().getNetHandler().sendPacket(new EntityUuidReference(this.profile.getId()));
   }

   @Override
   public Element getStatus() {
      return new ResourceName(this.profile.getName());
   }

   @Override
   public void setSpeed(float partialTicks, int alpha) {
      int[] shared = SlotHistory.getSharedArray();
      Minecraft2.getInstance().getTextureManager().load(this.skin);
      // Alpha arrives on a 0 to 255 scale; for example 128 becomes about 0.502 for the colour
      // multiplier.
      GlStateManager.color(1.0F, 1.0F, 1.0F, alpha / 255.0F);
      // Draws an 8 by 8 region at u 8, v 8 of a 64 by 64 texture, scaled to 12 by 12 at 2,2. The
      // next call draws the region at u 40 over the same spot.
      Draw.drawRect(2.0, 2.0, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
      Draw.drawRect(2.0, 2.0, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
      if (shared != null) {
         Entity2.setStringTable(new String[4]);
      }
   }

   @Override
   public boolean isActive() {
      return true;
   }
}
