/*
 * PacketHandler with no state: onPacket marks the given history as changed, and getStatus wraps
 * the decoded key in a ResourceName. setSpeed binds StatusOverlay.selectedTexture and draws a 16
 * by 16 textured rectangle from it, and isActive always reports true.
 */
package net;

class MenuBackground implements PacketHandler {
   private static final String key;

   // XOR-decodes the key when the class is loaded
   static {
      char[] chars = "".toCharArray();

      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 11;
               break;
            case 1:
               mask = 66;
               break;
            case 2:
               mask = 92;
               break;
            case 3:
               mask = 37;
               break;
            case 4:
               mask = 71;
               break;
            case 5:
               mask = 118;
               break;
            default:
               mask = 85;
               break;
         }
         chars[index] = (char) (chars[index] ^ (7 ^ mask));
      }

      key = new String(chars).intern();
   }

   private MenuBackground() {
   }

   @Override
   public void onPacket(final SlotHistory history) {
      history.notifyChanged();
   }

   @Override
   public ChatComponent2 getStatus() {
      return new ResourceName(key);
   }

   @Override
   public void setSpeed(final float speed, int flags) {
      // The texture is bound first because the rectangle draw samples whatever texture is current;
      // speed and flags are not used.
      Minecraft2.getInstance().getTextureManager().load(StatusOverlay.selectedTexture);
      Draw.drawTexturedRect(0.0, 0.0, 128.0F, 0.0F, 16, 16, 256.0F, 256.0F);
   }

   @Override
   public boolean isActive() {
      return true;
   }

   /**
    * Package-level constructor whose argument is ignored; it only runs the private constructor.
    */
   MenuBackground(MenuBackground unused) {
      this();
   }
}
