/*
 * Settings screen with one control per entry in particleTypes, laid out in two columns, plus three
 * buttons on a bottom row. initGui builds the controls from the shared GameOptions.
 * actionPerformed writes changes back and resets the screen size, and drawScreen paints the
 * background, the translated title and then the buttons. Label keys come from a table filled once
 * in the static initializer.
 */
package net;

public class ParticleSettingsScreen extends GuiScreen
{
    private GuiScreen parentScreen;
    protected String title;
    /**
     * Shared settings object, read for option captions and written on each option click.
     */
    private GameOptions options;
    /**
     * Order decides layout: entry i goes to column i % 2 and row i / 2.
     */
    private static GameOption[] particleTypes;
    private static final String[] labels;

    public ParticleSettingsScreen(GuiScreen parent, GameOptions settings)
    {
        parentScreen = parent;
        options = settings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        int key = ReflectiveMethodInvoker.checkKey();
        title = TranslationHolder.translate(labels[3], new Object[0]);
        // Cleared so that calling initGui again does not stack a second set of controls.
        buttonList.clear();
        int index = 0;
        // with a non-zero key the option buttons are skipped and the first entry is read unchecked
        boolean checkBounds = key == 0;

        while (true)
        {
            if (checkBounds && index >= particleTypes.length)
            {
                // The bottom row sits at height / 6 + 179, below the ninth option row at height /
                // 6 + 156. Buttons 210 and 211 are 70 wide and 80 apart, and 200 starts at the
                // centre plus 5.
                buttonList.add(new Button(210, width / 2 - 155, height / 6 + 168 + 11, 70, 20, LanguageLoader.translate(labels[2])));
                buttonList.add(new Button(211, width / 2 - 155 + 80, height / 6 + 168 + 11, 70, 20, LanguageLoader.translate(labels[0])));
                buttonList.add(new OptionButton(200, width / 2 + 5, height / 6 + 168 + 11, TranslationHolder.translate(labels[1], new Object[0])));
                return;
            }

            GameOption option = particleTypes[index];
            // Columns are 160 pixels apart and rows 21 apart: index 5 gives column 1 and row 2, so
            // x = width / 2 + 5 and y = height / 6 + 30.
            int buttonX = width / 2 - 155 + index % 2 * 160;
            int buttonY = height / 6 + 21 * (index / 2) - 12;
            boolean toggle = option.isToggle();

            if (key == 0)
            {
                // Non-toggle options get an OptionButton captioned with the current value; toggles
                // get an OwnedEntity control.
                if (!toggle)
                {
                    buttonList.add(new OptionButton(option.getId(), buttonX, buttonY, option, options.getOptionValue(option)));
                }
                else
                {
                    buttonList.add(new OwnedEntity(option.getId(), buttonX, buttonY, option));
                }
            }

            ++index;
            checkBounds = true;
        }
    }

    /**
     * Called when the mouse is clicked over a control or link.
     */
    @Override
    protected void actionPerformed(Button button)
    {
        int key = ReflectiveMethodInvoker.checkKey();

        if (key == 0)
        {
            if (!button.enabled)
            {
                return;
            }

            // Only OptionButtons below id 200 are option controls. Each click advances the option
            // by 1 and re-reads its caption so the label matches the new value.
            if (button.id < 200 && button instanceof OptionButton)
            {
                options.setOptionValue(((OptionButton)button).getIcon(), 1);
                button.message = options.getOptionValue(GameOption.byId(button.id));
            }

            // Id 200 saves the settings before returning to the parent screen.
            if (button.id == 200)
            {
                client.gameSettings.save();
                client.displayGuiScreen(parentScreen);
            }

            if (button.id == 210)
            {
                client.gameSettings.setEnabled(true);
            }

            if (button.id == 211)
            {
                client.gameSettings.setEnabled(false);
            }
        }

        // Runs after every click, whichever branch was taken, and reapplies the client's current
        // scaled width and height to this screen.
        ScaledSize resolution = new ScaledSize(client);
        setWorldAndResolution(client, resolution.getWidth(), resolution.getHeight());
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static
    {
        // Fills four label slots with a chunked XOR walk: a first block under one key and starting
        // length, then a second block under another key. The mask for each char is picked from
        // seven values by i % 7.
        String[] decoded = new String[4];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = 27;
        int offset = -1;
        int key = 36;
        boolean lastBlock = false;

        // Each chunk is XOR-decoded; the char following a chunk gives the next chunk's length
        while (true)
        {
            ++offset;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();

            for (int i = 0; i < chars.length; ++i)
            {
                int mask;

                switch (i % 7)
                {
                    case 0:
                        mask = 127;
                        break;
                    case 1:
                        mask = 50;
                        break;
                    case 2:
                        mask = 8;
                        break;
                    case 3:
                        mask = 45;
                        break;
                    case 4:
                        mask = 35;
                        break;
                    case 5:
                        mask = 50;
                        break;
                    default:
                        mask = 24;
                }

                chars[i] = (char)(chars[i] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            offset += chunkLength;

            if (offset < dataLength)
            {
                chunkLength = data.charAt(offset);
            }
            else if (lastBlock)
            {
                break;
            }
            else
            {
                data = "";
                dataLength = ""
                        .length();
                chunkLength = 26;
                offset = -1;
                key = 77;
                lastBlock = true;
            }
        }

        labels = decoded;
        particleTypes = new GameOption[] {GameOption.ANIMATED_WATER, GameOption.ANIMATED_LAVA, GameOption.ANIMATED_FIRE, GameOption.ANIMATED_PORTAL, GameOption.ANIMATED_REDSTONE, GameOption.ANIMATED_EXPLOSION, GameOption.ANIMATED_FLAME, GameOption.ANIMATED_SMOKE, GameOption.VOID_PARTICLES, GameOption.WATER_PARTICLES, GameOption.RAIN_SPLASH, GameOption.PORTAL_PARTICLES, GameOption.POTION_PARTICLES, GameOption.DRIPPING_WATER_LAVA, GameOption.ANIMATED_TERRAIN, GameOption.ANIMATED_TEXTURES, GameOption.FIREWORK_PARTICLES, GameOption.PARTICLES};
    }
}
