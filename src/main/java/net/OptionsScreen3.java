/*
 * Settings screen that shows a fixed list of seven options as a two-column grid, with a done
 * button below. initGui rebuilds the buttons from the static option list. actionPerformed either
 * changes an option or saves and returns to the parent screen. drawScreen paints the title, then
 * the buttons, then the overlay. The static block fills the labels and the option list when the
 * class loads, before any instance uses them.
 */
package net;

public class OptionsScreen3 extends GuiScreen {
    private GuiScreen parentScreen;
    protected String title;
    private GameOptions resources;
    private static GameOption[] options;
   private ParticleTextPanel overlay;
   private static final String[] labels;

    public OptionsScreen3(GuiScreen parentScreen, GameOptions resources) {
      this.overlay = new ParticleTextPanel(this);
      this.parentScreen = parentScreen;
      this.resources = resources;
   }

    @Override
    public void initGui() {
        this.title = TranslationHolder.translate(labels[1], new Object[0]);
      this.buttonList.clear();
      int index = 0;
      GameOption[] opts = options;
      int count = opts.length;

      while(index < count) {
         GameOption option = opts[index];
         // Columns are 160 pixels apart and rows 21 pixels apart: index 0 sits at width/2-155,
         // index 1 at width/2+5 on the same row, and index 2 starts the next row 21 pixels lower.
         int x = this.width / 2 - 155 + index % 2 * 160;
         int y = this.height / 6 + 21 * (index / 2) - 12;
         // Slider options get an OwnedEntity; the others get an OptionButton labelled with the
         // option's current display string.
         if (option.isSlider()) {
            this.buttonList.add(new OwnedEntity(option.getId(), x, y, option));
         } else {
            this.buttonList.add(new OptionButton(option.getId(), x, y, option, this.resources.getDisplayString(option)));
         }

         ++index;
      }

      // Id 200 is the value actionPerformed tests to save and leave.
      this.buttonList.add(new Button(200, this.width / 2 - 100, this.height / 6 + 168 + 11, TranslationHolder.translate(labels[0], new Object[0])));
   }

    @Override
    protected void actionPerformed(Button button) {
      if (button.enabled) {
         // For option buttons with ids below 200, pass 1 to setOptionValue for the button's
         // option, then re-read the label so it shows the updated value.
         if (button.id < 200 && button instanceof OptionButton) {
            this.resources.setOptionValue(((OptionButton)button).getIcon(), 1);
            button.message = this.resources.getDisplayString(GameOption.byId(button.id));
         }

         if (button.id == 200) {
            // Saving comes before switching screens, so the changes are saved before the parent
            // screen is shown.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
         }

      }
   }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
      // Drawn last so the overlay sits above the buttons.
      this.overlay.drawLines(mouseX, mouseY, this.buttonList);
   }

   // Decodes the packed label strings; each chunk after the first is prefixed by its length.
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\b';
      // Starts at -1 because the loop pre-increments: the first chunk begins at 0, and each later
      // chunk begins just after the length character in front of it.
      int pos = -1;

      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;

         while(chars.length > index) {
            char current = chars[index];
            char mask;
            switch(index % 7) {
            case 0:
               mask = 79;
               break;
            case 1:
               mask = 83;
               break;
            case 2:
               mask = 4;
               break;
            case 3:
               mask = 90;
               break;
            case 4:
               mask = 113;
               break;
            case 5:
               mask = 116;
               break;
            default:
               mask = 23;
            }

            // Each character is XORed with a fixed constant and with a mask chosen by its index
            // modulo 7.
            chars[index] = (char)(current ^ 101 ^ mask);
            ++index;
         }

         decoded[count++] = (new String(chars)).intern();
         pos += chunkLength;
         if (pos >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(pos);
      }

      labels = decoded;
      options = new GameOption[]{GameOption.SMOOTH_FPS, GameOption.SMOOTH_WORLD, GameOption.FAST_RENDER, GameOption.FAST_MATH, GameOption.CHUNK_UPDATES, GameOption.CHUNK_UPDATES_DYNAMIC, GameOption.LAZY_CHUNK_LOADING};
   }

}
