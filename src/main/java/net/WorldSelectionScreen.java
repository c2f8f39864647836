/*
 * Drives a screen that lists save entries, lets the user pick one, and routes each button to a
 * follow-up screen or action. initGui loads and sorts the entries, translates labels, builds the
 * list widget and adds six buttons. Four of them start disabled, and the package-level static
 * accessors expose the selection, buttons and labels to code outside the instance. The screen also
 * acts as the ValueListener for its own confirmation dialog: button 2 sets awaitingRefresh, and
 * accept then removes the chosen entry and reloads the list. Button 1 launches the selected entry,
 * button 6 opens a name editor, and button 7 opens a creation screen prefilled from the entry's
 * level data.
 */
package net;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldSelectionScreen extends GuiScreen implements ValueListener
{
    private static final Logger LOGGER;
    private final DateFormat dateFormat = new SimpleDateFormat();
    protected GuiScreen parentScreen;
    protected String title = strings[7];
    /**
     * Set on the first call to confirmDeleteWorld; the shown code never clears it, so this
     * instance launches at most once.
     */
    private boolean deleting;
    /**
     * Index into worlds of the current selection; -1 means nothing is selected and is restored by
     * every reload.
     */
    private int selectedIndex;
    private List worlds;
    private SaveSlotList worldList;
    private String gameModeLabel;
    private String infoLabel;
    /**
     * Indexed by GameMode.getId(), so the four modes' ids must fall in 0..3.
     */
    private String[] gameModeNames = new String[4];
    /**
     * True only while the confirmation opened by button 2 is showing, so accept ignores callbacks
     * it did not ask for.
     */
    private boolean awaitingRefresh;
    private Button recreateButton;
    private Button playButton;
    private Button editButton;
    private Button deleteButton;
    private static final String[] strings;

    // Decodes the string table in two batches with different keys.
    static {
        String[] decoded = new String[25];
        int index = 0;
        String source = "";
        int sourceLength = "".length();
        // Each segment begins one char past pos and is shiftChar chars long. After it is stored,
        // pos moves past it and the char found there gives the next segment's length.
        char shiftChar = 18;
        int pos = -1;

        label54: while (true) {
            int key = 69;
            ++pos;
            String segment = source.substring(pos, pos + shiftChar);
            int startState = -1;

            while (true) {
                int mode = startState;
                char[] chars = segment.toCharArray();
                int charCount = chars.length;
                char[] charsCopy = chars;
                int offset = 0;

                while (charCount > offset) {
                    char[] charsThird = charsCopy;
                    int keyLen = key;
                    int idx = offset;
                    char ch = charsThird[idx];
                    int mask;

                    // Each char is XORed with the batch key combined with one of seven masks
                    // picked by its position modulo 7. Applying the same step twice gives back the
                    // input.
                    switch (offset % 7) {
                        case 0:
                            mask = 115;
                            break;
                        case 1:
                            mask = 3;
                            break;
                        case 2:
                            mask = 125;
                            break;
                        case 3:
                            mask = 48;
                            break;
                        case 4:
                            mask = 115;
                            break;
                        case 5:
                            mask = 80;
                            break;
                        default:
                            mask = 13;
                    }

                    charsThird[idx] = (char) (ch ^ (keyLen ^ mask));
                    ++offset;
                }

                String str = (new String(charsCopy)).intern();

                // mode is -1 for the first batch and 0 for the second. When the first batch runs
                // out, the source, length and position are reset and the loop switches to key 51
                // and mode 0. When the second runs out, the table is published and the logger
                // created.
                switch (mode) {
                    case 0:
                        decoded[index++] = str;

                        if ((pos += shiftChar) >= sourceLength) {
                            strings = decoded;
                            LOGGER = LogManager.getLogger();
                            break label54;
                        }

                        shiftChar = source.charAt(pos);
                        break;
                    default:
                        decoded[index++] = str;

                        if ((pos += shiftChar) < sourceLength) {
                            shiftChar = source.charAt(pos);
                            continue label54;
                        }

                        source = "";
                        sourceLength = "".length();
                        shiftChar = 2;
                        pos = -1;
                        break;
                }

                key = 51;
                ++pos;
                segment = source.substring(pos, pos + shiftChar);
                startState = 0;
            }
        }
    }

    public WorldSelectionScreen(GuiScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui()
    {
        // Loading can fail, and in that case a message screen replaces this one and the rest of
        // setup is skipped.
        this.title = TranslationHolder.translate(strings[20], new Object[0]);
        try
        {
            this.loadWorldList();
        }
        catch (LoadException2 exception)
        {
            LOGGER.error(strings[16], exception);
            this.client.displayScreen(new MessagePage(strings[14], exception.getMessage()));
            return;
        }
        this.gameModeLabel = TranslationHolder.translate(strings[11], new Object[0]);
        this.infoLabel = TranslationHolder.translate(strings[19], new Object[0]);
        this.gameModeNames[GameMode.SURVIVAL.getId()] = TranslationHolder.translate(strings[5], new Object[0]);
        this.gameModeNames[GameMode.CREATIVE.getId()] = TranslationHolder.translate(strings[3], new Object[0]);
        this.gameModeNames[GameMode.ADVENTURE.getId()] = TranslationHolder.translate(strings[17], new Object[0]);
        this.gameModeNames[GameMode.SPECTATOR.getId()] = TranslationHolder.translate(strings[4], new Object[0]);
        this.worldList = new SaveSlotList(this, this.client);
        // No branch of actionPerformed handles ids 4 and 5, so buttons with those ids fall through
        // to worldList.handleButton.
        this.worldList.registerScrollButtons(4, 5);
        this.initButtons();
    }

    @Override
    public void handleMouseInput() throws IOException
    {
        // The base class handles input first, then the list widget processes its own scrolling and
        // clicks.
        super.handleMouseInput();
        this.worldList.handleInput();
    }

    /**
     * Fetches the entries from the save manager and sorts them in place by their natural order, so
     * the elements must be mutually Comparable. The selection is reset so an old index cannot
     * point into the new list.
     */
    private void loadWorldList() throws LoadException2
    {
        SaveManager saveManager = this.client.getSaveManager();
        this.worlds = saveManager.listEntries();
        Collections.sort(this.worlds);
        this.selectedIndex = -1;
    }

    protected String getWorldName(int index)
    {
        return ((ServerEntry) this.worlds.get(index)).getName();
    }

    /**
     * A null or empty path is replaced by a translated label plus the 1-based position, so the
     * result is never null. For example, index 0 with no path gives the label followed by " 1".
     */
    protected String getWorldDisplayName(int index)
    {
        String displayName = ((ServerEntry) this.worlds.get(index)).getPath();

        if (StringUtils.isEmpty(displayName))
        {
            displayName = TranslationHolder.translate(strings[1], new Object[0]) + " " + (index + 1);
        }

        return displayName;
    }

    public void initButtons()
    {
        // Two rows are laid out about the centre. On a 320-wide screen, the top row's 150-wide
        // buttons start at x 6 and 164. The bottom row's 72-wide buttons start at 6, 84, 164 and
        // 242.
        this.playButton = new Button(1, width / 2 - 154, height - 52, 150, 20, TranslationHolder.translate(strings[2], new Object[0]));
        this.buttonList.add(this.playButton);
        this.buttonList.add(new Button(3, width / 2 + 4, height - 52, 150, 20, TranslationHolder.translate(strings[13], new Object[0])));
        this.editButton = new Button(6, width / 2 - 154, height - 28, 72, 20, TranslationHolder.translate(strings[0], new Object[0]));
        this.buttonList.add(this.editButton);
        this.recreateButton = new Button(2, width / 2 - 76, height - 28, 72, 20, TranslationHolder.translate(strings[24], new Object[0]));
        this.buttonList.add(this.recreateButton);
        this.deleteButton = new Button(7, width / 2 + 4, height - 28, 72, 20, TranslationHolder.translate(strings[9], new Object[0]));
        this.buttonList.add(this.deleteButton);
        this.buttonList.add(new Button(0, width / 2 + 82, height - 28, 72, 20, TranslationHolder.translate(strings[22], new Object[0])));
        // These four depend on a selection, which is -1 after loading, so they start disabled.
        this.playButton.enabled = false;
        this.recreateButton.enabled = false;
        this.editButton.enabled = false;
        this.deleteButton.enabled = false;
    }

    @Override
    protected void actionPerformed(Button button) throws IOException
    {
        if (button.enabled)
        {
            int buttonId = button.id;

            // Ids 2 and 7 act on selectedIndex, so they rely on the buttons being enabled only
            // while a valid entry is selected.
            if (buttonId == 2)
            {
                String displayName = this.getWorldDisplayName(this.selectedIndex);

                if (displayName != null)
                {
                    // Set before the dialog is shown, so the answer coming back to accept is
                    // recognised.
                    this.awaitingRefresh = true;
                    ConfirmScreen confirmScreen = createConfirmScreen(this, displayName, this.selectedIndex);

                    this.client.displayScreen(confirmScreen);
                }
            }
            else if (buttonId == 1)
            {
                this.confirmDeleteWorld(this.selectedIndex);
            }
            else if (buttonId == 3)
            {
                this.client.displayScreen(new WorldCreateScreen(this));
            }
            else if (buttonId == 6)
            {
                this.client.displayScreen(new NameEditScreen(this, this.getWorldName(this.selectedIndex)));
            }
            else if (buttonId == 0)
            {
                this.client.displayScreen(this.parentScreen);
            }
            else if (buttonId == 7)
            {
                WorldCreateScreen createScreen = new WorldCreateScreen(this);
                SaveManager saveManager = this.client.getSaveManager();
                // The level data is read first and the workspace is reset afterwards, and only
                // then is the data handed to the creation screen.
                Workspace workspace = saveManager.open(this.getWorldName(this.selectedIndex), false);
                LevelData levelData = workspace.getFile();
                workspace.reset();
                createScreen.loadWorldInfo(levelData);
                this.client.displayScreen(createScreen);
            }
            else
            {
                this.worldList.handleButton(button);
            }
        }
    }

    /**
     * Despite its name, this method launches the entry at index if the save manager reports its
     * name as a directory. The current screen is cleared first, and fallback names built from the
     * index stand in for null names.
     */
    public void confirmDeleteWorld(int index)
    {
        this.client.displayScreen((GuiScreen) null);

        if (!this.deleting)
        {
            this.deleting = true;
            String worldName = this.getWorldName(index);
            String displayName = this.getWorldDisplayName(index);

            if (worldName == null)
            {
                worldName = strings[10] + index;
            }

            if (displayName == null)
            {
                displayName = strings[18] + index;
            }

            if (this.client.getSaveManager().isDirectory(worldName))
            {
                this.client.launchWorld(worldName, displayName, null);
            }
        }
    }

    @Override
    public void accept(boolean confirmed, int index)
    {
        if (this.awaitingRefresh)
        {
            this.awaitingRefresh = false;

            if (confirmed)
            {
                SaveManager saveManager = this.client.getSaveManager();
                saveManager.flush();
                saveManager.remove(this.getWorldName(index));

                try
                {
                    this.loadWorldList();
                }
                catch (LoadException2 exception)
                {
                    LOGGER.error(strings[12], exception);
                }
            }

            this.client.displayScreen(this);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        // The list is drawn first, then the title over it, and the base class draws the buttons
        // last so they sit on top.
        this.worldList.render(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Static, so any ValueListener can reuse it. The message joins the display name, a fixed
     * separator from the table and a translated sentence, and the index is passed on to the dialog
     * unchanged.
     */
    public static ConfirmScreen createConfirmScreen(ValueListener listener, String displayName, int index)
    {
        String question = TranslationHolder.translate(strings[15], new Object[0]);
        String message = "" + displayName + strings[23] + TranslationHolder.translate(strings[21], new Object[0]);
        String confirmLabel = TranslationHolder.translate(strings[8], new Object[0]);
        String cancelLabel = TranslationHolder.translate(strings[6], new Object[0]);
        return new ConfirmScreen(listener, question, message, confirmLabel, cancelLabel, index);
    }

    /**
     * These package-level accessors reach private state without an instance method.
     * getGameModeNames and getWorlds hand out the live array and list, so changes through them
     * affect this screen.
     */
    static List getWorlds(WorldSelectionScreen screen)
    {
        return screen.worlds;
    }

    static void setSelectedIndex(WorldSelectionScreen screen, int index)
    {
        screen.selectedIndex = index;
    }

    static int getSelectedIndex(WorldSelectionScreen screen)
    {
        return screen.selectedIndex;
    }

    static Button getPlayButton(WorldSelectionScreen screen)
    {
        return screen.playButton;
    }

    static Button getRecreateButton(WorldSelectionScreen screen)
    {
        return screen.recreateButton;
    }

    static Button getEditButton(WorldSelectionScreen screen)
    {
        return screen.editButton;
    }

    static Button getDeleteButton(WorldSelectionScreen screen)
    {
        return screen.deleteButton;
    }

    static String getGameModeLabel(WorldSelectionScreen screen)
    {
        return screen.gameModeLabel;
    }

    static DateFormat getDateFormat(WorldSelectionScreen screen)
    {
        return screen.dateFormat;
    }

    static String getInfoLabel(WorldSelectionScreen screen)
    {
        return screen.infoLabel;
    }

    static String[] getGameModeNames(WorldSelectionScreen screen)
    {
        return screen.gameModeNames;
    }
}
