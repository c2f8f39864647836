/*
 * Holds one set of GL state with its starting values: an alpha-test capability, a depth function
 * and a clear depth of -1. A static initializer builds the interned label by XORing each character
 * with a key chosen by its index modulo 7. The constructor taking a GlModeMap ignores it and
 * delegates to the private no-argument one.
 */
package net;

class DepthState2 {
   public GlCapability alphaTest = new GlCapability(3008);
   public int depthFunc = 519;
   public float clearDepth = -1.0F;
   private static final String label;

   static {
      char[] chars = "".toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 104;
               break;
            case 1:
               mask = 25;
               break;
            case 2:
               mask = 89;
               break;
            case 3:
               mask = 15;
               break;
            case 4:
               mask = 21;
               break;
            case 5:
               mask = 110;
               break;
            default:
               mask = 84;
               break;
         }

         chars[index] = (char)(chars[index] ^ (37 ^ mask));
      }

      label = new String(chars).intern();
   }

   private DepthState2() {
   }

   DepthState2(GlModeMap modeMap) {
      this();
   }
}
