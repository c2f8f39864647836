/*
 * A timed notification panel: it slides in horizontally through an Animation, then shows a
 * translucent background, an icon chosen by the level name, the label and a bar along its bottom
 * edge that fills as its MillisTimer runs toward the duration. Once the duration has elapsed, draw
 * switches the animation to repeat. isActive reports completion once that has happened and the
 * animation value reaches its maximum.
 */
package net;

import java.awt.Color;

public class SideButton {
   private final String label;
   private final int duration;
   private final int height;
   private final LogLevel level;
   private final Animation animation;
   private final int width;
   private final MillisTimer log;
   private static final String[] ICON_PATH;

   // decodes the packed string table
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      int chunkLength = 12;
      int offset = -1;

      while (true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int j = 0; j < chars.length; ++j) {
            int mask;
            switch (j % 7) {
            case 0:
               mask = 29;
               break;
            case 1:
               mask = 40;
               break;
            case 2:
               mask = 79;
               break;
            case 3:
               mask = 111;
               break;
            case 4:
               mask = 82;
               break;
            case 5:
               mask = 70;
               break;
            default:
               mask = 44;
            }

            chars[j] = (char) (chars[j] ^ (61 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         break;
      }

      ICON_PATH = decoded;
   }

   public void draw(int x, int y) {
      String flag = BitmapFactorySpi2.getFlag();
      float value = this.animation.getValue();
      if (flag == null) {
         Entity2.setFlags(new String[3]);
         return;
      }

      // The constructor sets the value to -1 as a marker, so this setup runs only on the first
      // draw.
      if (value == -1.0F) {
         // not started yet: set up the animation
         this.animation.setRepeat(false).setTarget(0.0F).setMaximum(this.getWidth());
         this.animation.reset();
         this.animation.setValue(this.animation.getTarget());
      }

      this.animation.update();
      // Shifts the panel by width minus value: with width 100 it starts 100 pixels right of x and
      // ends at x when the value reaches 100.
      x -= (int) this.animation.getValue() - this.getWidth();
      if (this.log.hasElapsed(this.duration)) {
         this.animation.setRepeat(true);
      }

      Draw.drawRect(x, y, x + this.getWidth(), y + this.getHeight(), new Color(0, 0, 0, 150).getRGB());
      // The 16-pixel icon is centred vertically: with height 28 it sits at y + 14 - 8 = y + 6.
      ColorHelper.drawTexture(new ResourceKey2(new StringBuilder(ICON_PATH[0]).append(this.level.name().toLowerCase()).append(ICON_PATH[1]).toString()), x + 4, y + this.getHeight() / 2.0F - 8.0F, 16, 16);
      // The 2-pixel bar maps elapsed time onto the width and is capped there: 1500 of 3000 ms over
      // width 100 gives 50.
      Draw.drawRect(x, y + this.getHeight() - 2, x + Math.min(MathUtil.mapRange(this.log.elapsedMillis(), 0.0, (double) this.duration, 0.0, (double) this.getWidth()), (double) this.getWidth()), y + this.getHeight(), -1);
      Fonts.ProductSans20.getRenderer().drawString(this.getLabel(), x + 20, y + 8, -1);
   }

   public SideButton(String label, LogLevel level) {
      this(label, 3, level);
   }

   public int getWidth() {
      return this.width;
   }

   public String getLabel() {
      return this.label;
   }

   public LogLevel getAnimation() {
      return this.level;
   }

   public MillisTimer getKind() {
      return this.log;
   }

   public int getHeight() {
      return this.height;
   }

   public int getDuration() {
      return this.duration;
   }

   /**
    * Duration is stored in milliseconds. The width is the rendered width of
    * ChatUtil.stripChars(label) plus 24, which leaves room for the icon at x + 4 and the text
    * starting at x + 20.
    */
   public SideButton(String label, int seconds, LogLevel level) {
      this.label = label;
      this.level = level;
      this.log = new MillisTimer();
      BitmapFactorySpi2.getFlag();
      this.log.reset();
      this.duration = seconds * 1000;
      this.width = Fonts.ProductSans20.getRenderer().getWidth(ChatUtil.stripChars(label)) + 24;
      this.height = 28;
      this.animation = new Animation().setEasing(Easing.LINEAR).setSpeed(500.0F).setValue(-1.0F);
      if (Entity2.getFlags() == null) {
         BitmapFactorySpi2.setFlag("");
      }
   }

   /**
    * With a non-null flag this is true only after draw has set repeat, the duration has elapsed
    * and the animation value equals its maximum.
    */
   public boolean isActive() {
      String flag = BitmapFactorySpi2.getFlag();
      boolean running = this.animation.isRepeat();
      if (flag == null) {
         return running;
      }

      if (!running) {
         return false;
      }

      if (!this.log.hasElapsed(this.duration)) {
         return false;
      }

      return this.animation.getValue() == this.animation.getMaximum();
   }
}
