/*
 * Builds a sound settings page with a slider per SoundCategory, MASTER first on a row of its own
 * and the rest two per row, plus a done button that saves the options and returns to the parent
 * screen. The given GameOptions is kept for formatProgress, which turns a category's volume into
 * label text, and a static accessor exposes it to other package code. Texts come from a STRINGS
 * table the static initializer fills with two decode calls.
 */
package net;

import java.io.IOException;

/*
 * Screen with one slider for each sound category.
 */
public class ProgressMenuScreen extends GuiScreen {
   
   /**
    * Four slots, all filled by the static block; class initialization runs that block before any
    * instance, so the title initializer can read slot 1.
    */
   private static final String[] STRINGS;
   
   private final GuiScreen parentScreen;
   
   private final GameOptions progressModel;
   
   /**
    * Default until initGui replaces it with the translated slot 2 text.
    */
   protected String title = STRINGS[1];
   
   // Shown instead of a percentage when the level is zero.
   private String zeroText;
   
   static {
      final String[] strings = new String[4];
      // The second call starts at the slot count returned by the first.
      final int count = decode(strings, 0, "", 8, 68);
      decode(strings, count, "", 20, 22);
      STRINGS = strings;
   }
   
   public ProgressMenuScreen(final GuiScreen parentScreen,
                             final GameOptions progressModel) {
      this.parentScreen = parentScreen;
      this.progressModel = progressModel;
   }
   
   // Decodes length-prefixed chunks of data into strings, starting at the given slot.
   private static int decode(final String[] strings, int count, final String data, final int firstLength,
                             final int key) {
      final int length = data.length();
      int chunkLength = firstLength;
      // index begins at -1 so the first increment lands on 0; after each chunk the character at
      // index gives the next chunk's length.
      int index = -1;
      while (true) {
         ++index;
         final char[] chars = data.substring(index, index + chunkLength).toCharArray();
         for (int j = 0; j < chars.length; ++j) {
            int mask;
            switch (j % 7) {
               case 0:
                  mask = 79;
                  break;
               case 1:
                  mask = 29;
                  break;
               case 2:
                  mask = 89;
                  break;
               case 3:
                  mask = 113;
                  break;
               case 4:
                  mask = 80;
                  break;
               case 5:
                  mask = 38;
                  break;
               default:
                  mask = 63;
                  break;
            }
            chars[j] = (char) (chars[j] ^ (key ^ mask));
         }
         strings[count++] = new String(chars).intern();
         index += chunkLength;
         if (index >= length) {
            return count;
         }
         chunkLength = data.charAt(index);
      }
   }
   
   @Override
   public void initGui() {
      // i is a cell number in a two-column grid: column i % 2 adds 0 or 160 to x, and row i >> 1
      // adds 24 per row to y.
      int i = 0;
      this.title = TranslationHolder.translate(STRINGS[2], new Object[0]);
      this.zeroText = TranslationHolder.translate(STRINGS[3], new Object[0]);
      this.buttons.add(new SoundSliderWidget(this, SoundCategory.MASTER.getId(),
                                             this.width / 2 - 155 + i % 2 * 160,
                                             this.height / 6 - 12 + 24 * (i >> 1),
                                             SoundCategory.MASTER, true));
      // MASTER takes cells 0 and 1, the whole first row, so the next slider starts at cell 2: x =
      // width/2 - 155, y = height/6 + 12.
      i += 2;
      final SoundCategory[] values = SoundCategory.values();
      final int length = values.length;
      for (int n = 0; n < length; ++n) {
         final SoundCategory soundCategory = values[n];
         // MASTER is skipped because it was already added above.
         if (soundCategory != SoundCategory.MASTER) {
            this.buttons.add(new SoundSliderWidget(this, soundCategory.getId(),
                                                   this.width / 2 - 155 + i % 2 * 160,
                                                   this.height / 6 - 12 + 24 * (i >> 1),
                                                   soundCategory, false));
            // Advances only for added sliders, so the cells stay packed with no gap where MASTER
            // was skipped.
            ++i;
         }
      }
      this.buttons.add(new Button(200, this.width / 2 - 100, this.height / 6 + 168,
                                  TranslationHolder.translate(STRINGS[0], new Object[0])));
   }
   
   @Override
   protected void actionPerformed(final Button button) throws IOException {
      // Disabled buttons are ignored, and only id 200 acts, saving the options before the parent
      // screen is shown again.
      if (button.enabled) {
         if (button.id == 200) {
            this.game.options.save();
            this.game.displayScreen(this.parentScreen);
         }
      }
   }
   
   @Override
   public void drawScreen(final int n, final int n2, final float n3) {
      this.drawBackground();
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
      super.drawScreen(n, n2, n3);
   }
   
   protected String formatProgress(final SoundCategory soundCategory) {
      final float n = this.progressModel.getVolume(soundCategory);
      // Only an exact zero gives zeroText; 0.004 still yields "0" because the cast truncates, and
      // 0.456 yields "45".
      if (n == 0.0f) {
         return this.zeroText;
      }
      return (int) (n * 100.0f) + "";
   }
   
   /**
    * Gives other package code the GameOptions that this screen reads volumes from.
    */
   static GameOptions getProgressModel(final ProgressMenuScreen progressMenuScreen) {
      return progressMenuScreen.progressModel;
   }
}
