package net;

import com.mojang.authlib.GameProfile;
import java.io.File;

/**
 * Player base that reads its per-player data from the connection's player entry, looked up by UUID
 * and cached in playerInfo. Skin, cape and display-name accessors fall back to values
 * SkinModelSelector derives from the UUID when no entry is found. Static helpers build a texture
 * location from a name and register a new ImageLoader with the texture manager when nothing is
 * loaded there yet. The FOV multiplier combines flying, movement speed against walk speed, bow
 * draw time and the result of a float hook.
 */
public abstract class AbstractPlayer extends LivingEntity2 {
   private static final String[] strings;
   private static final String fallbackName;
   /**
    * A location set here takes precedence over the entry's secondary texture in getCapeLocation.
    */
   private ResourceKey2 skinLocation = null;
   private String playerName = null;
   /**
    * Filled lazily by getPlayerInfo; while the lookup returns null it is retried on every call.
    */
   private PlayerEntry playerInfo;

   public AbstractPlayer(World world, GameProfile profile) {
      super(world, profile);
      boolean checked = EntityCreature.strictChecks();
      this.playerName = profile.getName();
      // Only under strict checks is the name stripped of formatting (a null or empty name is left
      // as is) and the player registered with PlayerTracker; the texture lookup below runs in
      // either case.
      if (checked) {
         if (this.playerName != null && !this.playerName.isEmpty()) {
            this.playerName = StringCodec.stripFormatting(this.playerName);
         }

         PlayerTracker.track(this);
      }

      TextureCache2.lookup(this);
   }

   @Override
   public boolean isSpectating() {
      boolean skip = EntityCreature.skipChecks();
      // Looked up by the profile id on every call, with no use of the playerInfo cache.
      PlayerEntry entry = Minecraft2.getInstance().getConnection().getPlayerEntry(this.getGameProfile().getId());
      if (!skip && entry == null) {
         return false;
      }

      return entry.getSkin() == GameMode.SPECTATOR;
   }

   public boolean hasPlayerInfo() {
      return this.getPlayerInfo() != null;
   }

   protected PlayerEntry getPlayerInfo() {
      boolean skip = EntityCreature.skipChecks();
      // Once a non-null entry is stored it is kept for the life of this object.
      if (!skip && this.playerInfo == null) {
         this.playerInfo = Minecraft2.getInstance().getConnection().getPlayerEntry(this.getUniqueId());
      }

      return this.playerInfo;
   }

   public boolean isPlayerInfoActive() {
      boolean checked = EntityCreature.strictChecks();
      PlayerEntry entry = this.getPlayerInfo();
      if (checked && entry == null) {
         return false;
      }

      return entry.hasPrimaryTexture();
   }

   public ResourceKey2 getSkinTexture() {
      boolean skip = EntityCreature.skipChecks();
      PlayerEntry entry = this.getPlayerInfo();
      // Without an entry, the skin comes from the model SkinModelSelector picks for this UUID.
      return !skip && entry == null ? SkinModelSelector.getModel(this.getUniqueId()) : entry.getPrimaryTexture();
   }

   public ResourceKey2 getCapeLocation() {
      boolean skip = EntityCreature.skipChecks();
      // Whenever ArrayUtils2.isAvailable() is false there is no cape, whatever skinLocation or the
      // entry hold.
      if (!ArrayUtils2.isAvailable()) {
         return null;
      } else {
         if (!skip && this.skinLocation != null) {
            return this.skinLocation;
         }

         PlayerEntry entry = this.getPlayerInfo();
         if (!skip && entry == null) {
            return null;
         }

         return entry.getSecondaryTexture();
      }
   }

   public static ImageLoader getOrCreate(ResourceKey2 location, String name) {
      boolean skip = EntityCreature.skipChecks();
      ResourceManager manager = Minecraft2.getInstance().getTextureManager();
      Texture2 texture = manager.get(location);
      // An existing texture is cast to ImageLoader and returned. Otherwise a loader is built with
      // no local file, a source string formatted from strings[0] with the stripped name, the
      // fallback model for the name's UUID and a SkinImageConverter. It is then registered under
      // location.
      if (skip || texture != null) {
         return (ImageLoader)texture;
      }

      texture = new ImageLoader((File)null, String.format(strings[0], StringCodec.stripFormatting(name)), SkinModelSelector.getModel(getUuidFromName(name)), new SkinImageConverter());
      manager.loadResource(location, texture);
      return (ImageLoader)texture;
   }

   public static ResourceKey2 locationFor(String name) {
      // The key is the strings[1] prefix followed by the name with formatting stripped.
      return new ResourceKey2((new StringBuilder(strings[1])).append(StringCodec.stripFormatting(name)).toString());
   }

   public String getFormattedName() {
      boolean checked = EntityCreature.strictChecks();
      PlayerEntry entry = this.getPlayerInfo();
      return checked && entry == null ? SkinModelSelector.getModelName(this.getUniqueId()) : entry.getDisplayName();
   }

   public float getFovMultiplier() {
      boolean checked = EntityCreature.strictChecks();
      float multiplier = 1.0F;
      // boosted first records whether VisualsModule is enabled. Under strict checks, an enabled
      // brightness setting returns 1.0 at once; otherwise boosted is replaced by the flying flag.
      boolean boosted = GameBootstrap.getInstance().getModules().get(VisualsModule.class).isEnabled();
      if (checked) {
         if (boosted && ((VisualsModule)GameBootstrap.getInstance().getModules().get(VisualsModule.class)).brightness.isEnabled()) {
            return 1.0F;
         }

         boosted = this.abilities.flying;
      }

      if (boosted) {
         multiplier *= 1.1F;
      }

      // fov = multiplier × (speed / walkSpeed + 1) / 2. Example: speed 0.13, walk speed 0.1,
      // flying gives 1.1 × (1.3 + 1) / 2 = 1.265.
      float fov = (float)(multiplier * ((this.getAttribute(Attributes.movementSpeed).getRate() / this.abilities.getWalkSpeed() + 1.0D) / 2.0D));
      if (checked) {
         // A zero walk speed makes the division infinite or NaN, so the value falls back to 1.0.
         if (this.abilities.getWalkSpeed() == 0.0F || Float.isNaN(fov) || Float.isInfinite(fov)) {
            fov = 1.0F;
         }
      } else {
         // Without strict checks the computed value is discarded and the raw walk speed is
         // returned.
         fov = this.abilities.getWalkSpeed();
      }

      boolean active = this.isContainerOpen();
      if (checked) {
         if (active && this.getOpenContainer().getItem() == Items.BOW) {
            // Draw progress is ticks / 20, squared below one and capped at 1. Example: 10 ticks
            // gives 0.5, then 0.25, so fov is scaled by 1 − 0.0375 = 0.9625. 20 or more ticks
            // gives 0.85.
            float progress = this.getContainerLifetime() / 20.0F;
            if (progress > 1.0F) {
               progress = 1.0F;
            } else {
               progress *= progress;
            }

            fov *= 1.0F - progress * 0.15F;
         }

         // From here active means that the hook has listeners; without strict checks it still
         // holds isContainerOpen().
         active = HookDispatcher.fovHook.hasListeners();
      }

      if (!active) {
         return fov;
      }

      // Listeners receive this player and the current fov, and their float result replaces it.
      return HookDispatcher.dispatchFloat(HookDispatcher.fovHook, new Object[]{this, fov});
   }

   public String getPlayerName() {
      return this.playerName;
   }

   public ResourceKey2 getSkinLocation() {
      return this.skinLocation;
   }

   public void setSkinLocation(ResourceKey2 location) {
      this.skinLocation = location;
   }

   private static WrappedReportException rethrow(WrappedReportException exception) {
      return exception;
   }

   // Decodes the packed constant strings.
   static {
      // Each chunk's length is given by the character just before it, except the first, which uses
      // the initial chunkLength. The loop ends once offset passes the end, and each result fills
      // the next of the three slots.
      String[] decoded = new String[3];
      int index = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '0';
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 7) {
               case 0:
                  key = 53;
                  break;
               case 1:
                  key = 59;
                  break;
               case 2:
                  key = 48;
                  break;
               case 3:
                  key = 49;
                  break;
               case 4:
                  key = 26;
                  break;
               case 5:
                  key = 99;
                  break;
               default:
                  key = 80;
                  break;
            }

            // Each character is XORed with 75 XOR a key chosen by its position modulo 7, so the
            // key pattern repeats every seven characters.
            chars[pos] = (char)(chars[pos] ^ (75 ^ key));
         }

         decoded[index++] = new String(chars).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      strings = decoded;
      // fallbackName always holds the third decoded string.
      fallbackName = strings[2];
   }

}
