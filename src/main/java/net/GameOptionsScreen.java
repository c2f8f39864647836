/*
 * Builds and runs an options screen that lays out controls in a two-column grid and reacts to
 * clicks by their numeric button id. initGui creates the controls, stores the difficulty button
 * and its check box in fields, and gates most controls on whether DrawUtils.getFlags() returns
 * null. actionPerformed then either changes a setting in place, cycles the world difficulty, or
 * swaps to another screen. Button 109 opens a ConfirmScreen whose answer comes back through
 * accept, so accept relies on initGui having already created both stored controls.
 */
package net;

import java.io.IOException;

/**
 * Implements ValueListener so that a ConfirmScreen opened with this as its parent can report its
 * boolean answer and id back through accept.
 */
public class GameOptionsScreen extends GuiScreen implements ValueListener
{
    private final GuiScreen prevScreen;
    private final GameOptions game_settings;
    /**
     * Created only when a world exists and the flags are non-null; it stays null otherwise.
     */
    private Button toggleButton;
    /**
     * Created only when the game is paused and the world is not hardcore; accept and the 109
     * branch dereference it.
     */
    private CheckBox sliderButton;
    /**
     * Instance initializers run after the static block, so strings is already filled here; initGui
     * later replaces this value.
     */
    protected String title = strings[16];
    private static final String[] strings;
    /**
     * With a single entry, the option loop in initGui runs exactly once and leaves index at 1.
     */
    private static final GameOption[] options = new GameOption[] { GameOption.FOV };

    /**
     * Fills strings chunk by chunk: each character is XORed with key ^ mask, where the mask
     * depends on its position mod 7, and each chunk is interned into decoded in order. For
     * example, j = 8 gives 8 % 7 = 1, so the mask is 16 and the XOR value is 57 ^ 16 = 41.
     */
    static
    {
        final String[] decoded = new String[17];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0012';
        int key = 57;
        boolean lastBlock = false;
        // Starting at -1 lets the ++pos at the top of the loop land on index 0 for the first
        // chunk. Later it skips the length character that pos points to after a chunk.
        int pos = -1;

        while (true)
        {
            ++pos;
            final char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j)
            {
                final int mask;

                switch (j % 7)
                {
                    case 0:
                        mask = 76;
                        break;
                    case 1:
                        mask = 16;
                        break;
                    case 2:
                        mask = 47;
                        break;
                    case 3:
                        mask = 100;
                        break;
                    case 4:
                        mask = 37;
                        break;
                    case 5:
                        mask = 109;
                        break;
                    default:
                        mask = 120;
                        break;
                }

                chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();

            // Advancing past the chunk lands on the next chunk's length character, which sets how
            // many characters the next pass reads.
            if ((pos += chunkLength) < dataLength)
            {
                chunkLength = data.charAt(pos);
                continue;
            }

            // The second source is read only once. When it runs out, the loop ends and the array
            // is published.
            if (lastBlock)
            {
                break;
            }

            // the second block is decoded with another key
            data = "";
            dataLength = data.length();
            chunkLength = '\u0014';
            key = 65;
            pos = -1;
            lastBlock = true;
        }

        strings = decoded;
    }

    public GameOptionsScreen(final GuiScreen previous, final GameOptions settings)
    {
        this.prevScreen = previous;
        this.game_settings = settings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        // Slot counter shared by the option controls and the difficulty button, so the difficulty
        // button takes the next free grid cell.
        int index = 0;
        // a null result leaves out the world and settings controls
        final String[] checks = DrawUtils.getFlags();
        this.title = TranslationHolder.format(GameOptionsScreen.strings[13], new Object[0]);
        final GameOption[] allOptions = GameOptionsScreen.options;
        final int optionCount = allOptions.length;

        if (checks == null)
        {
            // Stores a one-element array when no flags are available.
            FlagStore.store(new String[1]);
        }

        for (int j = 0; j < optionCount; ++j)
        {
            final GameOption gameoptions = allOptions[j];

            // Float options become OwnedEntity controls, but only when flags exist. Every other
            // case gets an OptionButton labelled with the current display string.
            if (checks != null && gameoptions.isFloat())
            {
                // Grid placement: x = width/2 - 155 + (index % 2) * 160, y = height/6 - 12 + 24 *
                // (index / 2). With width 320 and index 0, x is 5; index 1 gives x 165 on the same
                // row.
                this.buttons.add(new OwnedEntity(gameoptions.getId(), super.width / 2 - 155 + index % 2 * 160, super.height / 6 - 12 + 24 * (index >> 1), gameoptions));
            }
            else
            {
                final OptionButton optionButton = new OptionButton(gameoptions.getId(), super.width / 2 - 155 + index % 2 * 160, super.height / 6 - 12 + 24 * (index >> 1), gameoptions, this.game_settings.getDisplayString(gameoptions));
                this.buttons.add(optionButton);
            }

            ++index;
        }

        if (checks != null)
        {
            if (this.game.world != null)
            {
                final Difficulty difficulty = this.game.world.getDifficulty();
                // Here index is 1, so this button sits in the right column of the first row. With
                // width 320 and height 240, that is x 165, y 28.
                this.toggleButton = new Button(108, super.width / 2 - 155 + index % 2 * 160, super.height / 6 - 12 + 24 * (index >> 1), 150, 20, this.buildDifficultyText(difficulty));
                this.buttons.add(this.toggleButton);

                if (this.game.isPaused() && !this.game.world.getWorldInfo().isHardcore())
                {
                    // Shrinks the button by 20 so the check box fits right after it: a 150-wide
                    // button at x 165 becomes 130 wide, and the box sits at x 295.
                    this.toggleButton.setWidth(this.toggleButton.getWidth() - 20);
                    this.buttons.add(this.sliderButton = new CheckBox(109, this.toggleButton.x + this.toggleButton.getWidth(), this.toggleButton.y));
                    this.sliderButton.setLocked(this.game.world.getWorldInfo().isGenerateStructures());
                    // Once structure generation is set, both controls lock, and accept sets them
                    // the same way after a confirmed choice.
                    this.sliderButton.enabled = !this.sliderButton.getLocked();
                    this.toggleButton.enabled = !this.sliderButton.getLocked();
                }
                else
                {
                    this.toggleButton.enabled = false;
                }
            }

            // These fixed buttons use rows 24 pixels apart starting at height/6 + 42, with the
            // left column at width/2 - 155 and the right at width/2 + 5.
            this.buttons.add(new Button(110, super.width / 2 - 155, super.height / 6 + 48 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[4], new Object[0])));
            this.buttons.add(new CategoryIconWidget(this, 8675309, super.width / 2 + 5, super.height / 6 + 48 - 6, 150, 20, GameOptionsScreen.strings[12]));
            this.buttons.add(new Button(106, super.width / 2 - 155, super.height / 6 + 72 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[5], new Object[0])));
            this.buttons.add(new Button(107, super.width / 2 + 5, super.height / 6 + 72 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[9], new Object[0])));
            this.buttons.add(new Button(101, super.width / 2 - 155, super.height / 6 + 96 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[3], new Object[0])));
            this.buttons.add(new Button(100, super.width / 2 + 5, super.height / 6 + 96 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[14], new Object[0])));
            this.buttons.add(new Button(102, super.width / 2 - 155, super.height / 6 + 120 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[8], new Object[0])));
            this.buttons.add(new Button(103, super.width / 2 + 5, super.height / 6 + 120 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[10], new Object[0])));
            this.buttons.add(new Button(105, super.width / 2 - 155, super.height / 6 + 144 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[6], new Object[0])));
            this.buttons.add(new Button(104, super.width / 2 + 5, super.height / 6 + 144 - 6, 150, 20, TranslationHolder.format(GameOptionsScreen.strings[15], new Object[0])));
        }

        this.buttons.add(new Button(200, super.width / 2 - 100, super.height / 6 + 168, TranslationHolder.format(GameOptionsScreen.strings[1], new Object[0])));
    }

    /**
     * Joins two ChatMessage children, the first keyed by strings[0] and the second by the
     * difficulty's label, under a ResourceName, then returns its getPath() as the button text.
     */
    public String buildDifficultyText(final Difficulty difficulty)
    {
        final ResourceName text = new ResourceName("");
        text.addChild(new ChatMessage(GameOptionsScreen.strings[0], new Object[0]));
        text.withName(GameOptionsScreen.strings[7]);
        text.addChild(new ChatMessage(difficulty.getLabel(), new Object[0]));
        return text.getPath();
    }

    @Override
    public void accept(boolean result, final int id)
    {
        // The screen is reinstated before any early return, so the confirm dialog always gives way
        // to this screen.
        final String[] checks = DrawUtils.getFlags();
        this.game.setScreen(this);

        if (checks != null)
        {
            // With flags present, only a confirmed answer for id 109 in a loaded world goes on to
            // lock the controls.
            if (id != 109 || !result || this.game.world == null)
            {
                return;
            }
        }
        else if (id == 0)
        {
            return;
        }

        this.game.world.getWorldInfo().setGenerateStructures(true);
        this.sliderButton.setLocked(true);
        this.sliderButton.enabled = false;
        this.toggleButton.enabled = false;
    }

    /**
     * Fires when a control is clicked.
     */
    @Override
    protected void actionPerformed(final Button button) throws IOException
    {
        final String[] checks = DrawUtils.getFlags();

        // Disabled controls and the flag-less state ignore clicks entirely.
        if (checks == null || !button.enabled)
        {
            return;
        }

        if (button.id < 100 && button instanceof OptionButton)
        {
            final GameOption option = ((OptionButton)button).getIcon();
            // Passes 1 to set for the clicked option, then refreshes the label from the id-based
            // lookup.
            this.game_settings.set(option, 1);
            button.message = this.game_settings.getDisplayString(GameOption.byId(button.id));
        }

        if (button.id == 108)
        {
            // Cycles difficulty by asking Difficulty.fromId for the current id plus one, then
            // rebuilds the label from the world's new value.
            this.game.world.getWorldInfo().setDifficulty(Difficulty.fromId(this.game.world.getDifficulty().getId() + 1));
            this.toggleButton.message = this.buildDifficultyText(this.game.world.getDifficulty());
        }

        if (button.id == 109)
        {
            // Passes 109 as the dialog id so that accept can tell this confirmation apart.
            this.game.setScreen(new ConfirmScreen(this, new ChatMessage(GameOptionsScreen.strings[11], new Object[0]).getPath(), new ChatMessage(GameOptionsScreen.strings[2], (Object[])new Object[] { new ChatMessage(this.game.world.getWorldInfo().getDifficulty().getLabel(), new Object[0])}).getPath(), 109));
        }

        if (button.id == 110)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new TitleScreen(this));
        }

        // Unlike the screen-switching branches, this one calls nextEffect without stopping sounds.
        if (button.id == 8675309)
        {
            this.game.renderer.nextEffect();
        }

        if (button.id == 101)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new VideoSettingsScreen(this, this.game_settings));
        }

        if (button.id == 100)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new OptionsScreen(this, this.game_settings));
        }

        if (button.id == 102)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new OptionsScreen2(this, this.game_settings, this.game.getResourcePacks()));
        }

        if (button.id == 103)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new ExtraOptionsScreen(this, this.game_settings));
        }

        if (button.id == 104)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new SnooperScreen(this, this.game_settings));
        }

        // Returns to the screen held since construction.
        if (button.id == 200)
        {
            this.game.soundManager.stop();
            this.game.setScreen(this.prevScreen);
        }

        if (button.id == 105)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new ResourcePackScreen(this));
        }

        if (button.id == 106)
        {
            this.game.soundManager.stop();
            this.game.setScreen(new ProgressMenuScreen(this, this.game_settings));
        }

        // Stops sounds only and opens no screen.
        if (button.id == 107)
        {
            this.game.soundManager.stop();
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        // The background and title are drawn first so that super.drawScreen paints the controls
        // over them. The colour 16777215 is 0xFFFFFF, which is white.
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, super.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
