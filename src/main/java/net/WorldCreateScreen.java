/*
 * Runs a world-creation menu: it collects a world name, a seed and several toggled options, and
 * hands them to the game to start an integrated server. initGui builds the buttons and two text
 * fields, then calls setMoreOptionsVisible, which chooses which controls show and always refreshes
 * the labels through updateDescriptions. Clicks and keys change the option fields, and each
 * handler then calls updateDescriptions so the labels match that state. Typed name and seed text
 * are mirrored into fields that initGui reads back, so they survive a rebuild of the controls.
 * loadWorldInfo can prefill these fields from an existing world before the screen is built.
 */
package net;

import java.io.IOException;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public class WorldCreateScreen extends GuiScreen
{
    private GuiScreen parentScreen;
    private TextField worldNameField;
    private TextField seedField;
    private String worldName;
    /**
     * Read by GameMode.getByName when the world is launched, and also spliced into translation
     * keys for the labels; the id-2 button cycles it.
     */
    private String folderName = strings[20];
    /**
     * Holds folderName while the ZETA world type puts its own value in place; null means nothing
     * is stored.
     */
    private String savedFolderName;
    private boolean generateStructures = true;
    private boolean allowCommands;
    private boolean bonusChestEnabled;
    private boolean hardcore;
    private boolean customizedWorld;
    /**
     * Set on the first launch so that a second launch request in the same screen returns early.
     */
    private boolean worldCreated;
    /**
     * Chooses which of the two panels is shown and which text field gets keys and clicks.
     */
    private boolean moreOptionsVisible;
    private Button createButton;
    private Button moreOptionsButton;
    private Button gameModeButton;
    private Button featuresButton;
    private Button bonusChestButton;
    private Button mapTypeButton;
    private Button customizeButton;
    private String gameModeDescription;
    private String moreOptionsDescription;
    private String seedText;
    private String worldNameHint;
    /**
     * Index into Category2.VALUES. Every use reads that array directly, so it must stay in range.
     */
    private int gameModeIndex;
    /**
     * Handed to the customization screens and set as the label of the launch settings; cycling
     * gameModeIndex clears it.
     */
    public String generatorSettings = "";
    /**
     * Filled by the static initializer, which runs before any instance, so instance initializers
     * such as folderName's can already read strings.
     */
    private static final String[] forbiddenNames;
    private static final String[] strings;

    /**
     * Keeps the parent screen for the cancel button and sets the default name text that initGui
     * puts in the name field.
     */
    public WorldCreateScreen(GuiScreen gui)
    {
        this.parentScreen = gui;
        this.seedText = "";
        this.worldNameHint = TranslationHolder.translate(strings[56]);
    }

    /**
     * Called from the main game loop to update the screen.
     */
    @Override
    public void updateScreen()
    {
        this.worldNameField.updateCursorCounter();
        this.seedField.updateCursorCounter();
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        Keyboard.enableRepeatEvents(true);
        // Clearing first keeps a repeated initGui (for example after a resize) from stacking
        // duplicate buttons.
        this.buttonList.clear();
        // The id-0 button launches the world; keyTyped reaches it as buttonList.get(0), so it must
        // stay the first entry.
        this.buttonList.add(new Button(0, this.width / 2 - 155, this.height - 28, 150, 20, TranslationHolder.translate(strings[45])));
        this.buttonList.add(new Button(1, this.width / 2 + 5, this.height - 28, 150, 20, TranslationHolder.translate(strings[48])));
        this.buttonList.add(this.createButton = new Button(2, this.width / 2 - 75, 115, 150, 20, TranslationHolder.translate(strings[64])));
        this.buttonList.add(this.moreOptionsButton = new Button(3, this.width / 2 - 75, 187, 150, 20, TranslationHolder.translate(strings[16])));
        this.buttonList.add(this.gameModeButton = new Button(4, this.width / 2 - 155, 100, 150, 20, TranslationHolder.translate(strings[30])));
        // The option buttons start hidden; setMoreOptionsVisible below decides which of them are
        // shown.
        this.gameModeButton.visible = false;
        this.buttonList.add(this.featuresButton = new Button(7, this.width / 2 + 5, 151, 150, 20, TranslationHolder.translate(strings[17])));
        this.featuresButton.visible = false;
        this.buttonList.add(this.bonusChestButton = new Button(5, this.width / 2 + 5, 100, 150, 20, TranslationHolder.translate(strings[23])));
        this.bonusChestButton.visible = false;
        this.buttonList.add(this.mapTypeButton = new Button(6, this.width / 2 - 155, 151, 150, 20, TranslationHolder.translate(strings[50])));
        this.mapTypeButton.visible = false;
        this.buttonList.add(this.customizeButton = new Button(8, this.width / 2 + 5, 120, 150, 20, TranslationHolder.translate(strings[53])));
        this.customizeButton.visible = false;
        this.worldNameField = new TextField(9, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.worldNameField.setFocused(true);
        // The saved name and seed text are restored, so text typed before a rebuild or set by
        // loadWorldInfo is kept.
        this.worldNameField.setText(this.worldNameHint);
        this.seedField = new TextField(10, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.seedField.setText(this.seedText);
        // Must run after every button exists, because it changes their visibility and calls
        // updateDescriptions, which writes to their labels.
        this.setMoreOptionsVisible(this.moreOptionsVisible);
        this.updateWorldName();
        this.updateDescriptions();
    }

    /**
     * Derives the save name from the name field: it trims the text, replaces each illegal
     * file-name character with '_', uses a fallback when nothing is left, and then passes the
     * result through sanitizeWorldName.
     */
    private void updateWorldName()
    {
        this.worldName = this.worldNameField.getText().trim();

        for (char c : FileNames.illegalChars)
        {
            this.worldName = this.worldName.replace(c, '_');
        }

        // An all-blank name such as "   " trims to empty and gets the fallback from strings[31].
        if (StringUtils.isEmpty(this.worldName))
        {
            this.worldName = strings[31];
        }

        this.worldName = sanitizeWorldName(this.game.getSaveManager(), this.worldName);
    }

    /**
     * Rebuilds every label and description from the current option fields; the handlers call it
     * after each change, and it needs the buttons that initGui creates.
     */
    private void updateDescriptions()
    {
        this.createButton.message = TranslationHolder.translate(strings[46]) + strings[55] + TranslationHolder.translate(strings[59] + this.folderName);
        this.gameModeDescription = TranslationHolder.translate(strings[2] + this.folderName + strings[13]);
        this.moreOptionsDescription = TranslationHolder.translate(strings[2] + this.folderName + strings[58]);
        this.gameModeButton.message = TranslationHolder.translate(strings[40]) + " ";

        if (this.generateStructures)
        {
            this.gameModeButton.message = this.gameModeButton.message + TranslationHolder.translate(strings[11]);
        }
        else
        {
            this.gameModeButton.message = this.gameModeButton.message + TranslationHolder.translate(strings[19]);
        }

        this.featuresButton.message = TranslationHolder.translate(strings[26]) + " ";

        // The on label shows only when hardcore is set and customizedWorld is not, which is the
        // same test actionPerformed uses before calling settings.close().
        if (this.hardcore && !this.customizedWorld)
        {
            this.featuresButton.message = this.featuresButton.message + TranslationHolder.translate(strings[66]);
        }
        else
        {
            this.featuresButton.message = this.featuresButton.message + TranslationHolder.translate(strings[27]);
        }

        // The label names the Category2 entry at gameModeIndex, so it follows the id-5 button's
        // cycling.
        this.bonusChestButton.message = TranslationHolder.translate(strings[54]) + " " + TranslationHolder.translate(Category2.VALUES[this.gameModeIndex].getPrefixedName());
        this.mapTypeButton.message = TranslationHolder.translate(strings[41]) + " ";

        // Mirrors the allowCommands test that decides whether settings.finish() is called at
        // launch.
        if (this.allowCommands && !this.customizedWorld)
        {
            this.mapTypeButton.message = this.mapTypeButton.message + TranslationHolder.translate(strings[66]);
        }
        else
        {
            this.mapTypeButton.message = this.mapTypeButton.message + TranslationHolder.translate(strings[27]);
        }
    }

    /**
     * Static helper that adjusts a candidate save name against forbiddenNames and the names the
     * save manager already holds.
     */
    public static String sanitizeWorldName(SaveManager saveManager, String name)
    {
        // replaceAll treats strings[29] as a regular expression, so every match of that pattern is
        // removed.
        name = name.replaceAll(strings[29], "");

        // Each forbidden name is compared with the candidate while ignoring case.
        for (String forbidden : forbiddenNames)
        {
            if (name.equalsIgnoreCase(forbidden))
            {
                name = "" + name + "";
            }
        }

        // Keep changing the name until no existing save uses it
        while (saveManager.getEntry(name) != null)
        {
            name = name + "";
        }

        return name;
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     */
    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void actionPerformed(Button button) throws IOException
    {
        // Disabled buttons are ignored; keyTyped disables the id-0 button while the name field is
        // empty.
        if (button.enabled)
        {
            int i = button.id;

            if (i == 1)
            {
                this.game.displayGuiScreen(this.parentScreen);
            }
            else if (i == 0)
            {
                // The screen is closed before the server starts, and the worldCreated check below
                // stops a repeated request from launching twice.
                this.game.displayGuiScreen((GuiScreen)null);

                if (this.worldCreated)
                {
                    return;
                }

                this.worldCreated = true;
                // A random seed is the default. Typed text replaces it: "42" becomes 42, "0" or
                // empty text keeps the random value, and "abc" fails to parse and uses
                // "abc".hashCode(), which is 96354.
                long seed = (new Random()).nextLong();
                String s = this.seedField.getText();

                if (!StringUtils.isEmpty(s))
                {
                    try
                    {
                        long parsed = Long.parseLong(s);

                        if (parsed != 0L)
                        {
                            seed = parsed;
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        seed = s.hashCode();
                    }
                }

                GameMode gameMode = GameMode.getByName(this.folderName);
                // The launch settings combine the seed, the mode looked up from folderName, the
                // structure flag, customizedWorld and the world type at gameModeIndex.
                GameTypeParser settings = new GameTypeParser(seed, gameMode, this.generateStructures, this.customizedWorld, Category2.VALUES[this.gameModeIndex]);
                settings.setLabel(this.generatorSettings);

                if (this.hardcore && !this.customizedWorld)
                {
                    settings.close();
                }

                if (this.allowCommands && !this.customizedWorld)
                {
                    settings.finish();
                }

                // The sanitized save name and the trimmed name as typed are passed separately.
                this.game.launchIntegratedServer(this.worldName, this.worldNameField.getText().trim(), settings);
            }
            else if (i == 3)
            {
                this.toggleMoreOptions();
            }
            else if (i == 2)
            {
                // Cycles folderName: strings[21] goes to strings[25] with customizedWorld set and
                // the id-6 and id-7 buttons disabled, strings[47] goes to strings[61], and any
                // other value goes back to strings[21]. Unless the id-6 button has been used, each
                // step also resets allowCommands.
                if (this.folderName.equals(strings[21]))
                {
                    if (!this.bonusChestEnabled)
                    {
                        this.allowCommands = false;
                    }

                    this.customizedWorld = false;
                    this.folderName = strings[25];
                    this.customizedWorld = true;
                    this.mapTypeButton.enabled = false;
                    this.featuresButton.enabled = false;
                    this.updateDescriptions();
                }
                else if (this.folderName.equals(strings[47]))
                {
                    if (!this.bonusChestEnabled)
                    {
                        this.allowCommands = true;
                    }

                    this.customizedWorld = false;
                    this.folderName = strings[61];
                    this.updateDescriptions();
                    this.customizedWorld = false;
                    this.mapTypeButton.enabled = true;
                    this.featuresButton.enabled = true;
                }
                else
                {
                    if (!this.bonusChestEnabled)
                    {
                        this.allowCommands = false;
                    }

                    this.folderName = strings[21];
                    this.updateDescriptions();
                    this.mapTypeButton.enabled = true;
                    this.featuresButton.enabled = true;
                    this.customizedWorld = false;
                }

                this.updateDescriptions();
            }
            else if (i == 4)
            {
                this.generateStructures = !this.generateStructures;
                this.updateDescriptions();
            }
            else if (i == 7)
            {
                this.hardcore = !this.hardcore;
                this.updateDescriptions();
            }
            else if (i == 5)
            {
                // Moves to the next world type and wraps past the end, so with five entries index
                // 4 goes to 0.
                ++this.gameModeIndex;

                if (this.gameModeIndex >= Category2.VALUES.length)
                {
                    this.gameModeIndex = 0;
                }

                // Skips entries that isGameModeAvailable rejects; the same wrap applies inside the
                // loop.
                while (!this.isGameModeAvailable())
                {
                    ++this.gameModeIndex;

                    if (this.gameModeIndex >= Category2.VALUES.length)
                    {
                        this.gameModeIndex = 0;
                    }
                }

                this.generatorSettings = "";
                this.updateDescriptions();
                // The control layout depends on the world type (ZETA, EPSILON and BETA are handled
                // apart), so visibility is recomputed.
                this.setMoreOptionsVisible(this.moreOptionsVisible);
            }
            else if (i == 6)
            {
                // Once the player sets commands by hand, the id-2 button's cycling no longer
                // resets allowCommands.
                this.bonusChestEnabled = true;
                this.allowCommands = !this.allowCommands;
                this.updateDescriptions();
            }
            else if (i == 8)
            {
                // BETA opens one customization screen and every other type opens a different one.
                // Both get this screen as parent and the current generatorSettings.
                if (Category2.VALUES[this.gameModeIndex] == Category2.BETA)
                {
                    this.game.displayGuiScreen(new Game(this, this.generatorSettings));
                }
                else
                {
                    this.game.displayGuiScreen(new MoreOptionsScreenFactory(this, this.generatorSettings));
                }
            }
        }
    }

    private boolean isGameModeAvailable()
    {
        Category2 type = Category2.VALUES[this.gameModeIndex];
        // Rejects null or disabled entries, and accepts ZETA only while Shift is held at the
        // moment of the check.
        return type == null ? false : (!type.isEnabled() ? false : (type != Category2.ZETA ? true : isShiftKeyDown()));
    }

    /**
     * Toggles the visibility of the 'More World Options' button, and all relevant controls.
     */
    private void toggleMoreOptions()
    {
        this.setMoreOptionsVisible(!this.moreOptionsVisible);
    }

    /**
     * Sets the visibility of the 'More World Options' button, and all relevant controls.
     */
    private void setMoreOptionsVisible(boolean visible)
    {
        this.moreOptionsVisible = visible;

        // For ZETA the launch button is disabled, only the id-5 button can be shown, and
        // folderName is swapped for strings[60]. The original is stored once, so repeated calls do
        // not overwrite it with strings[60].
        if (Category2.VALUES[this.gameModeIndex] == Category2.ZETA)
        {
            this.createButton.visible = !this.moreOptionsVisible;
            this.createButton.enabled = false;

            if (this.savedFolderName == null)
            {
                this.savedFolderName = this.folderName;
            }

            this.folderName = strings[60];
            this.gameModeButton.visible = false;
            this.featuresButton.visible = false;
            this.bonusChestButton.visible = this.moreOptionsVisible;
            this.mapTypeButton.visible = false;
            this.customizeButton.visible = false;
        }
        else
        {
            // Any other type re-enables launching and restores a folderName stored by the ZETA
            // branch, clearing the stored copy.
            this.createButton.visible = !this.moreOptionsVisible;
            this.createButton.enabled = true;

            if (this.savedFolderName != null)
            {
                this.folderName = this.savedFolderName;
                this.savedFolderName = null;
            }

            // The id-4 button stays hidden for EPSILON, and the customize button shows only for
            // BETA or EPSILON.
            this.gameModeButton.visible = this.moreOptionsVisible && Category2.VALUES[this.gameModeIndex] != Category2.EPSILON;
            this.bonusChestButton.visible = this.moreOptionsVisible;
            this.featuresButton.visible = this.moreOptionsVisible;
            this.mapTypeButton.visible = this.moreOptionsVisible;
            this.customizeButton.visible = this.moreOptionsVisible && (Category2.VALUES[this.gameModeIndex] == Category2.BETA || Category2.VALUES[this.gameModeIndex] == Category2.EPSILON);
        }

        // The labels are rebuilt after folderName may have been swapped, so they show the value
        // currently in use.
        this.updateDescriptions();

        if (this.moreOptionsVisible)
        {
            this.moreOptionsButton.message = TranslationHolder.translate(strings[43]);
        }
        else
        {
            this.moreOptionsButton.message = TranslationHolder.translate(strings[38]);
        }
    }

    /**
     * Fired when a key is typed. Args : character, keyCode
     */
    @Override
    protected void keyTyped(char charTyped, int keyCode) throws IOException
    {
        // Keys go only to the field on the visible panel, and that field must have focus. Its text
        // is copied to worldNameHint or seedText so initGui can restore it.
        if (this.worldNameField.isFocused() && !this.moreOptionsVisible)
        {
            this.worldNameField.textboxKeyTyped(charTyped, keyCode);
            this.worldNameHint = this.worldNameField.getText();
        }
        else if (this.seedField.isFocused() && this.moreOptionsVisible)
        {
            this.seedField.textboxKeyTyped(charTyped, keyCode);
            this.seedText = this.seedField.getText();
        }

        // LWJGL key codes 28 and 156 are the main and keypad Enter keys; either one acts like
        // clicking the id-0 button.
        if (keyCode == 28 || keyCode == 156)
        {
            this.actionPerformed((Button)this.buttonList.get(0));
        }

        ((Button)this.buttonList.get(0)).enabled = this.worldNameField.getText().length() > 0;
        // The save name is recomputed on every key so the preview line in drawScreen stays
        // current.
        this.updateWorldName();
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int x, int y, int button) throws IOException
    {
        super.mouseClicked(x, y, button);

        // Only the text field on the visible panel takes clicks, which also lets it gain focus.
        if (this.moreOptionsVisible)
        {
            this.seedField.mouseClicked(x, y, button);
        }
        else
        {
            this.worldNameField.mouseClicked(x, y, button);
        }
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(strings[63]), this.width / 2, 20, -1);

        // The options panel shows the seed field and the labels for the visible option buttons.
        // The main panel shows the name field, the derived save name and the two descriptions
        // built by updateDescriptions.
        if (this.moreOptionsVisible)
        {
            this.drawString(this.fontRenderer, TranslationHolder.translate(strings[37]), this.width / 2 - 100, 47, -6250336);
            this.drawString(this.fontRenderer, TranslationHolder.translate(strings[57]), this.width / 2 - 100, 85, -6250336);

            if (this.gameModeButton.visible)
            {
                this.drawString(this.fontRenderer, TranslationHolder.translate(strings[1]), this.width / 2 - 150, 122, -6250336);
            }

            if (this.mapTypeButton.visible)
            {
                this.drawString(this.fontRenderer, TranslationHolder.translate(strings[10]), this.width / 2 - 150, 172, -6250336);
            }

            this.seedField.drawTextBox();

            // For a marked world type, its full name is translated and wrapped to the width of the
            // id-5 button, just below it.
            if (Category2.VALUES[this.gameModeIndex].isMarked())
            {
                this.fontRenderer.drawSplitString(TranslationHolder.translate(Category2.VALUES[this.gameModeIndex].getFullName()), this.bonusChestButton.x + 2, this.bonusChestButton.y + 22, this.bonusChestButton.getWidth(), 10526880);
            }
        }
        else
        {
            this.drawString(this.fontRenderer, TranslationHolder.translate(strings[14]), this.width / 2 - 100, 47, -6250336);
            this.drawString(this.fontRenderer, TranslationHolder.translate(strings[22]) + " " + this.worldName, this.width / 2 - 100, 85, -6250336);
            this.worldNameField.drawTextBox();
            this.drawString(this.fontRenderer, this.gameModeDescription, this.width / 2 - 100, 137, -6250336);
            this.drawString(this.fontRenderer, this.moreOptionsDescription, this.width / 2 - 100, 149, -6250336);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Copies the settings of an existing world into this screen.
     */
    public void loadWorldInfo(LevelData data)
    {
        // The values are only stored here; they reach the controls when initGui next runs.
        this.worldNameHint = TranslationHolder.translate(strings[34], data.getWorldName());
        this.seedText = "" + data.getSeed();
        // The world type id is used directly as an index into Category2.VALUES, so it must be a
        // valid position there.
        this.gameModeIndex = data.getWorldType().getId();
        this.generatorSettings = data.getGeneratorOptions();
        this.generateStructures = data.isMapFeaturesEnabled();
        this.allowCommands = data.areCommandsAllowed();

        // Hardcore is checked first. If no branch matches, folderName keeps its current value.
        if (data.isHardcoreModeEnabled())
        {
            this.folderName = strings[47];
        }
        else if (data.getGameType().isSurvivalOrAdventure())
        {
            this.folderName = strings[21];
        }
        else if (data.getGameType().isCreative())
        {
            this.folderName = strings[62];
        }
    }

    // Decodes the string table: two encoded blocks of length-prefixed segments
    static
    {
        // Fills the 67-entry string table from two encoded blocks. Each segment's length is the
        // character that follows the previous segment, and the first segment uses the starting
        // length given here.
        String[] decoded = new String[67];
        int count = 0;
        String s = "";
        int length = s.length();
        int segmentLength = 4;
        // Starting at -1 lets the ++pos at the top of the loop land on 0 for the first segment,
        // and step past the length character on later rounds.
        int pos = -1;
        int key = 36;

        while (true)
        {
            ++pos;
            char[] achar = s.substring(pos, pos + segmentLength).toCharArray();

            for (int l = 0; l < achar.length; ++l)
            {
                char c = achar[l];

                // Each character is XORed with the block's key and with one of seven constants,
                // chosen by its position modulo 7.
                switch (l % 7)
                {
                    case 0:
                        achar[l] = (char)(c ^ key ^ 58);
                        break;

                    case 1:
                        achar[l] = (char)(c ^ key ^ 75);
                        break;

                    case 2:
                        achar[l] = (char)(c ^ key ^ 21);
                        break;

                    case 3:
                        achar[l] = (char)(c ^ key ^ 124);
                        break;

                    case 4:
                        achar[l] = (char)(c ^ key ^ 18);
                        break;

                    case 5:
                        achar[l] = (char)(c ^ key ^ 91);
                        break;

                    default:
                        achar[l] = (char)(c ^ key ^ 81);
                }
            }

            decoded[count++] = (new String(achar)).intern();

            // After the move, pos points at the next length character; the loop ends when the
            // block has no characters left.
            if ((pos += segmentLength) < length)
            {
                segmentLength = s.charAt(pos);
                continue;
            }

            break;
        }

        // The second block is decoded the same way with its own starting length and key, and its
        // entries continue after the first block's in the same array.
        s = "";
        length = s.length();
        segmentLength = 3;
        pos = -1;
        key = 78;

        while (true)
        {
            ++pos;
            char[] achar1 = s.substring(pos, pos + segmentLength).toCharArray();

            for (int l1 = 0; l1 < achar1.length; ++l1)
            {
                char c1 = achar1[l1];

                switch (l1 % 7)
                {
                    case 0:
                        achar1[l1] = (char)(c1 ^ key ^ 58);
                        break;

                    case 1:
                        achar1[l1] = (char)(c1 ^ key ^ 75);
                        break;

                    case 2:
                        achar1[l1] = (char)(c1 ^ key ^ 21);
                        break;

                    case 3:
                        achar1[l1] = (char)(c1 ^ key ^ 124);
                        break;

                    case 4:
                        achar1[l1] = (char)(c1 ^ key ^ 18);
                        break;

                    case 5:
                        achar1[l1] = (char)(c1 ^ key ^ 91);
                        break;

                    default:
                        achar1[l1] = (char)(c1 ^ key ^ 81);
                }
            }

            decoded[count++] = (new String(achar1)).intern();

            if ((pos += segmentLength) < length)
            {
                segmentLength = s.charAt(pos);
                continue;
            }

            break;
        }

        strings = decoded;
        // Builds the 24-entry forbidden-name list from chosen entries of the decoded table, which
        // sanitizeWorldName checks names against.
        forbiddenNames = new String[] {decoded[15], decoded[7], decoded[65], decoded[4], decoded[51], decoded[35], decoded[36], decoded[44], decoded[12], decoded[6], decoded[9], decoded[0], decoded[39], decoded[42], decoded[8], decoded[49], decoded[3], decoded[5], decoded[28], decoded[24], decoded[52], decoded[32], decoded[18], decoded[33]};
    }
}
