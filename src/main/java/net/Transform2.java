/*
 * Holds two GlCapability objects built from fixed numeric constants and two float offsets that
 * start at zero. The map-taking constructor ignores its argument and delegates to the private one,
 * so every instance starts in the same state. A static label string is decoded once when the class
 * loads.
 */
package net;

class Transform2 {
   public GlCapability xScale;
   public GlCapability yScale;
   public float offsetX;
   public float offsetY;
   private static final String label;

   private Transform2() {
      this.xScale = new GlCapability(32823);
      this.yScale = new GlCapability(10754);
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
   }

   Transform2(GlModeMap map) {
      this();
   }

   static {
      // decodes the label string
      char[] chars = "".toCharArray();
      int idx = 0;
      while (idx < chars.length) {
         int key;
         switch (idx % 7) {
            case 0: {
               key = 43;
               break;
            }
            case 1: {
               key = 68;
               break;
            }
            case 2: {
               key = 72;
               break;
            }
            case 3: {
               key = 112;
               break;
            }
            case 4: {
               key = 59;
               break;
            }
            case 5: {
               key = 108;
               break;
            }
            default: {
               key = 4;
            }
         }
         // Each character is XORed with 70 ^ key, where the key cycles through seven values by
         // index.
         chars[idx] = (char)(chars[idx] ^ (70 ^ key));
         idx++;
      }
      label = new String(chars).intern();
   }
}
