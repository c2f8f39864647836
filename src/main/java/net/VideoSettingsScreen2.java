/*
 * Shows a shader settings screen: a scrolling option list on the left, a column of option buttons
 * on the right and three buttons along the bottom. Each option click writes straight into static
 * ConfigFlags fields, often followed by an apply call or a renderer reload. Clicks on the bottom
 * buttons open the shader pack folder, save and return to the parent, or open a pack screen.
 * Settings are saved once, by button 202 or by onGuiClosed when restartPending is still false.
 * Static helpers map stored multipliers to entries of fixed ascending scale tables and their
 * labels.
 */
package net;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Iterator;

import org.lwjgl.Sys;

public class VideoSettingsScreen2 extends GuiScreen
{
    /**
     * Screen shown again when button 202 saves and leaves.
     */
    protected GuiScreen parent;
    /**
     * Starts as table entry 28; initGui replaces it with the translation of entry 24.
     */
    protected String title = stringTable[28];
    /**
     * Tick countdown for list refreshes: drawScreen refreshes when it is at or below zero and adds
     * 20, and updateScreen subtracts one per tick. Starting at -1 makes the first frame refresh,
     * leaving 19, so the next refresh comes 19 ticks later.
     */
    private int scrollOffset = -1;
    /**
     * Created in initGui; handleMouseInput, drawScreen, refreshOptions and the fallback branch of
     * actionPerformed all use it, so they depend on initGui having run first.
     */
    private OptionList2 optionList;

    /** Set once the done button has saved the settings, so closing the screen does not save them again */
    private boolean restartPending = false;
    /**
     * Must stay ascending, because findNearestIndex returns the first entry at or above a value.
     * Each entry is √2 times the previous one, from 0.5 to 2.0.
     */
    private static float[] renderScales;
    /**
     * Parallel to renderScales: name i labels scale i, so both arrays need the same length.
     */
    private static String[] renderScaleNames;
    /**
     * Ascending and doubling at each step; shadowResNames labels them by position.
     */
    private static float[] shadowResScales;
    private static String[] shadowResNames;
    public static final int PAGE_GENERAL = 0;
    public static final int PAGE_GRAPHICS = 1;
    public static final int PAGE_SHADERS = 2;
    public static final int PAGE_ADVANCED = 3;
    public static final int PAGE_OTHER = 4;
    /**
     * Written once by the static block; labels, commands, property names and reflective class and
     * method names are all read from it by index.
     */
    private static final String[] stringTable;

    static
    {
        // Decodes the string table chunk by chunk; each chunk is prefixed by its length
        String[] decoded = new String[37];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = ' ';
        int position = -1;

        outer:
        while (true)
        {
            // The first chunk is processed with key 29; after the data is reset the loop switches
            // to key 81 and sets stage to 0.
            int key = 29;
            ++position;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;

            while (true)
            {
                char[] chars = chunk.toCharArray();
                int index = 0;

                while (index < chars.length)
                {
                    int mask;

                    // The mask comes from the character position modulo 7 and is combined with the
                    // current key before the XOR.
                    switch (index % 7)
                    {
                        case 0:
                            mask = 49;
                            break;

                        case 1:
                            mask = 26;
                            break;

                        case 2:
                            mask = 114;
                            break;

                        case 3:
                            mask = 56;
                            break;

                        case 4:
                            mask = 76;
                            break;

                        case 5:
                            mask = 85;
                            break;

                        default:
                            mask = 5;
                            break;
                    }

                    chars[index] = (char)(chars[index] ^ (key ^ mask));
                    ++index;
                }

                String value = new String(chars).intern();

                // Both branches store the value and advance position by the chunk length; the next
                // length character is read from the position where the chunk ends.
                if (stage == 0)
                {
                    decoded[count++] = value;

                    if ((position += chunkLength) >= dataLength)
                    {
                        break outer;
                    }

                    chunkLength = data.charAt(position);
                }
                else
                {
                    decoded[count++] = value;

                    if ((position += chunkLength) < dataLength)
                    {
                        chunkLength = data.charAt(position);
                        continue outer;
                    }

                    data = "";
                    dataLength = "".length();
                    chunkLength = '\b';
                    position = -1;
                }

                key = 81;
                ++position;
                chunk = data.substring(position, position + chunkLength);
                stage = 0;
            }
        }

        // The scale name arrays are built after stringTable is complete because they take their
        // entries from it.
        stringTable = decoded;
        renderScales = new float[] {0.5f, 0.70710677f, 1.0f, 1.4142135f, 2.0f};
        renderScaleNames = new String[] {decoded[36], decoded[5], decoded[26], decoded[9], decoded[8]};
        shadowResScales = new float[] {0.0625f, 0.125f, 0.25f};
        shadowResNames = new String[] {decoded[3], decoded[7], decoded[22]};
    }

    /**
     * Only keeps the parent; widgets and the option list are built later in initGui.
     */
    public VideoSettingsScreen2(GuiScreen parent, GameOptions gameOptions)
    {
        this.parent = parent;
    }

    @Override
    public void initGui()
    {
        this.title = TranslationHolder.translate(stringTable[24], new Object[0]);

        // Loads the config before any button or apply call reads ConfigFlags.
        if (ConfigFlags.config == null)
        {
            ConfigFlags.loadConfig();
        }

        byte buttonWidth = 120;
        byte buttonHeight = 20;
        // The button column sits 10 pixels from the right edge and the list takes the remaining
        // width less 20. Example: width 400 gives buttonX 270 and listWidth 260.
        int buttonX = this.width - buttonWidth - 10;
        short top = 30;
        short rowHeight = 20;
        int listWidth = this.width - buttonWidth - 20;
        // The list runs from y 30 down to 50 pixels above the bottom, with 16-pixel slots.
        this.optionList = new OptionList2(this, listWidth, this.height, top, this.height - 50, 16);
        this.optionList.registerScrollButtons(7, 8);
        // Rows are placed at top + n·20, so the eighth button sits at y 170.
        this.buttonList.add(new ShaderOptionButton(ShaderOption.ANTIALIASING, buttonX, 0 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.NORMAL_MAP, buttonX, 1 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.SPECULAR_MAP, buttonX, 2 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.RENDER_RES_MUL, buttonX, 3 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.SHADOW_RES_MUL, buttonX, 4 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.HAND_DEPTH_MUL, buttonX, 5 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.OLD_HAND_LIGHT, buttonX, 6 * rowHeight + top, buttonWidth, buttonHeight));
        this.buttonList.add(new ShaderOptionButton(ShaderOption.OLD_LIGHTING, buttonX, 7 * rowHeight + top, buttonWidth, buttonHeight));
        // Example: listWidth 260 gives width min(150, 120) = 120. Button 201 is centred on x 65 (x
        // 5) and button 202 on x 195 (x 135).
        int bottomButtonWidth = Math.min(150, listWidth / 2 - 10);
        this.buttonList.add(new Button(201, listWidth / 4 - bottomButtonWidth / 2, this.height - 25, bottomButtonWidth, buttonHeight, LanguageLoader.translate(stringTable[0])));
        this.buttonList.add(new Button(202, listWidth / 4 * 3 - bottomButtonWidth / 2, this.height - 25, bottomButtonWidth, buttonHeight, TranslationHolder.translate(stringTable[31], new Object[0])));
        this.buttonList.add(new Button(203, buttonX, this.height - 25, buttonWidth, buttonHeight, LanguageLoader.translate(stringTable[23])));
        // Runs after every button is added so that all of them get their enabled state.
        this.refreshButtons();
    }

    /**
     * Buttons 201 and 202, and any button whose id equals the ANTIALIASING ordinal, keep their
     * current state. Every other button, including 203, is enabled only when shaders are
     * available.
     */
    public void refreshButtons()
    {
        boolean shadersAvailable = Log.areShadersAvailable();
        Iterator iterator = this.buttonList.iterator();

        while (iterator.hasNext())
        {
            Button button = (Button)iterator.next();

            if (button.id != 201 && button.id != 202 && button.id != ShaderOption.ANTIALIASING.ordinal())
            {
                button.enabled = shadersAvailable;
            }
        }
    }

    @Override
    public void handleMouseInput() throws IOException
    {
        // The superclass handles the event first, then the list receives the same event for
        // scrolling.
        super.handleMouseInput();
        this.optionList.handleMouseInput();
    }

    @Override
    protected void actionPerformed(Button button)
    {
        // Disabled buttons do nothing, so the availability set by refreshButtons also blocks their
        // actions.
        if (!button.enabled)
        {
            return;
        }

        // Option buttons are handled here and return early, so they never reach the id switch
        // below.
        if (button instanceof ShaderOptionButton)
        {
            ShaderOptionButton optionButton = (ShaderOptionButton)button;

            switch (optionButton.getOption())
            {
                case ANTIALIASING:
                    ConfigFlags.cycleAntialiasing();
                    ConfigFlags.applyAntialiasing();
                    break;

                case NORMAL_MAP:
                    ConfigFlags.normalMapEnabled = !ConfigFlags.normalMapEnabled;
                    this.client.reloadRenderers();
                    break;

                case SPECULAR_MAP:
                    ConfigFlags.specularMapEnabled = !ConfigFlags.specularMapEnabled;
                    this.client.reloadRenderers();
                    break;

                case RENDER_RES_MUL:
                {
                    float[] scales = renderScales;
                    // Cycling starts from the first scale at or above the stored value; shift
                    // steps backward, and both directions wrap. Example: 1.0 is index 2, so a
                    // click gives 1.4142135 and a shift-click gives 0.70710677; a click from 2.0
                    // wraps to 0.5.
                    int index = findNearestIndex(ConfigFlags.renderResMul, scales);

                    if (isShiftKeyDown())
                    {
                        --index;

                        if (index < 0)
                        {
                            index = scales.length - 1;
                        }
                    }
                    else
                    {
                        ++index;

                        if (index >= scales.length)
                        {
                            index = 0;
                        }
                    }

                    // Stores the new multiplier, then applies it at once.
                    ConfigFlags.renderResMul = scales[index];
                    ConfigFlags.applyRenderResMul();
                    break;
                }

                case SHADOW_RES_MUL:
                {
                    float[] scales = renderScales;
                    int index = findNearestIndex(ConfigFlags.shadowResMul, scales);

                    if (isShiftKeyDown())
                    {
                        --index;

                        if (index < 0)
                        {
                            index = scales.length - 1;
                        }
                    }
                    else
                    {
                        ++index;

                        if (index >= scales.length)
                        {
                            index = 0;
                        }
                    }

                    ConfigFlags.shadowResMul = scales[index];
                    ConfigFlags.applyShadowResMul();
                    break;
                }

                case HAND_DEPTH_MUL:
                {
                    float[] scales = shadowResScales;
                    int index = findNearestIndex(ConfigFlags.handDepthMul, scales);

                    if (isShiftKeyDown())
                    {
                        --index;

                        if (index < 0)
                        {
                            index = scales.length - 1;
                        }
                    }
                    else
                    {
                        ++index;

                        if (index >= scales.length)
                        {
                            index = 0;
                        }
                    }

                    ConfigFlags.handDepthMul = scales[index];
                    break;
                }

                case CLOUD_SHADOW:
                    ConfigFlags.cloudShadow = !ConfigFlags.cloudShadow;
                    break;

                case OLD_HAND_LIGHT:
                    ConfigFlags.oldHandLight.nextValue();
                    break;

                case OLD_LIGHTING:
                    ConfigFlags.oldLighting.nextValue();
                    ConfigFlags.applyOldLighting();
                    this.client.reloadRenderers();
                    break;

                case TWEAK_BLOCK_DAMAGE:
                    ConfigFlags.tweakBlockDamage = !ConfigFlags.tweakBlockDamage;
                    break;

                case TEX_MIN_FIL_B:
                    // Cycles through 0, 1, 2 and copies the result into the N and S min filter
                    // fields, so all three always match. The label is the prefix from entry 21
                    // plus the label for the new value.
                    ConfigFlags.texMinFilB = (ConfigFlags.texMinFilB + 1) % 3;
                    ConfigFlags.texMinFilN = ConfigFlags.texMinFilS = ConfigFlags.texMinFilB;
                    button.message = (new StringBuilder(stringTable[21])).append(ConfigFlags.texMinFilLabels[ConfigFlags.texMinFilB]).toString();
                    GlTextures.bindMinecraftTexture();
                    break;

                case TEX_MAG_FIL_N:
                    // Toggles between 0 and 1; indexes texMagFilLabels, so that array needs at
                    // least two entries.
                    ConfigFlags.texMagFilN = (ConfigFlags.texMagFilN + 1) % 2;
                    button.message = (new StringBuilder(stringTable[30])).append(ConfigFlags.texMagFilLabels[ConfigFlags.texMagFilN]).toString();
                    GlTextures.bindMinecraftTexture();
                    break;

                case TEX_MAG_FIL_S:
                    ConfigFlags.texMagFilS = (ConfigFlags.texMagFilS + 1) % 2;
                    button.message = (new StringBuilder(stringTable[6])).append(ConfigFlags.texMagFilLabels[ConfigFlags.texMagFilS]).toString();
                    GlTextures.bindMinecraftTexture();
                    break;

                case SHADOW_CLIP_FRUSTRUM:
                    ConfigFlags.shadowClipFrustrum = !ConfigFlags.shadowClipFrustrum;
                    // The label is the prefix from entry 15 followed by the toggle label from
                    // getToggleLabel.
                    button.message = (new StringBuilder(stringTable[15])).append(getToggleLabel(ConfigFlags.shadowClipFrustrum)).toString();
                    GlTextures.bindMinecraftTexture();
                    break;

                default:
                    break;
            }

            // Runs after every option case, including those that do nothing.
            optionButton.refreshLabel();
            return;
        }

        switch (button.id)
        {
            case 201:
                // Opens the shader pack folder: platform command first, then the desktop browse call, then a URL
                switch (detectOs())
                {
                    case 1:
                        String command = String.format(stringTable[2], ConfigFlags.shaderPacksDir.getAbsolutePath());

                        try
                        {
                            Runtime.getRuntime().exec(command);
                            return;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        break;

                    case 2:
                        try
                        {
                            Runtime.getRuntime().exec(new String[] {stringTable[12], ConfigFlags.shaderPacksDir.getAbsolutePath()});
                            return;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        break;

                    default:
                        break;
                }

                boolean browseFailed = false;

                try
                {
                    // Looks up the class and its methods by the names held in the table. Any
                    // Throwable, such as a missing class or an invocation failure, sets
                    // browseFailed instead of propagating.
                    Class desktopClass = Class.forName(stringTable[17]);
                    Object desktop = desktopClass.getMethod(stringTable[16]).invoke(null);
                    desktopClass.getMethod(stringTable[14], URI.class).invoke(desktop, new File(this.client.dataDir, ConfigFlags.shaderPacksDirName).toURI());
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                    browseFailed = true;
                }

                // As a last resort, logs a message and opens a URL made of entry 27 followed by
                // the absolute path of the shader pack folder.
                if (browseFailed)
                {
                    Log.info(stringTable[18]);
                    Sys.openURL(new StringBuilder(stringTable[27]).append(ConfigFlags.shaderPacksDir.getAbsolutePath()).toString());
                }

                return;

            case 202:
                File settingsFile = new File(ConfigFlags.shadersDir, stringTable[4]);
                // Saves first, then sets the flag before leaving, so onGuiClosed skips a second
                // save.
                ConfigFlags.saveConfig();
                this.restartPending = true;
                this.client.displayScreen(this.parent);
                return;

            case 203:
                // The pack screen gets this screen as its parent.
                ResourcePackScreen2 packScreen = new ResourcePackScreen2(this, Log.getPackRepository());
                Log.getClient().displayScreen(packScreen);
                return;

            default:
                // Any other button id, such as those belonging to the list, goes to the option
                // list.
                this.optionList.actionPerformed(button);
        }
    }

    @Override
    public void onGuiClosed()
    {
        super.onGuiClosed();

        // Saves here only if button 202 has not already saved.
        if (!this.restartPending)
        {
            ConfigFlags.saveConfig();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.optionList.drawScreen(mouseX, mouseY, partialTicks);

        // Refreshes the list every 20 ticks
        if (this.scrollOffset <= 0)
        {
            this.optionList.refreshOptions();
            this.scrollOffset += 20;
        }

        // Draws the title in white (16777215) at y 15 with a trailing space appended.
        this.drawCenteredString(this.fontRenderer, (new StringBuilder(String.valueOf(this.title))).append(" ").toString(), this.width / 2, 15, 16777215);
        // Joins the GL version, vendor and renderer using separator entries 35, 33 and 13.
        String info = stringTable[35] + ConfigFlags.glVersion + stringTable[33] + ConfigFlags.glVendor + stringTable[13] + ConfigFlags.glRenderer;
        int infoWidth = this.fontRenderer.getStringWidth(info);

        // Centres the line if it is narrower than width − 5; otherwise it is left-aligned at x 5.
        // Either way it is drawn in grey (8421504) 40 pixels above the bottom.
        if (infoWidth < this.width - 5)
        {
            this.drawCenteredString(this.fontRenderer, info, this.width / 2, this.height - 40, 8421504);
        }
        else
        {
            this.drawString(this.fontRenderer, info, 5, this.height - 40, 8421504);
        }

        // Runs last so the buttons are drawn on top of the list and the text.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        // Counts down toward the next refresh in drawScreen.
        --this.scrollOffset;
    }

    public Minecraft2 getClient()
    {
        return this.client;
    }

    public void refreshOptions()
    {
        this.optionList.refreshOptions();
    }

    public void drawText(String text, int x, int y, int color)
    {
        this.drawCenteredString(this.fontRenderer, text, x, y, color);
    }

    /**
     * Returns LanguageLoader.getLabelA() for true and getLabelD() for false.
     */
    public static String getToggleLabel(boolean value)
    {
        String onLabel = LanguageLoader.getLabelA();
        String offLabel = LanguageLoader.getLabelD();
        return value ? onLabel : offLabel;
    }

    /**
     * 2 maps to entry 29 and 4 to entry 34; any other value, including 0 or a negative number,
     * gets LanguageLoader.getLabelD().
     */
    public static String getOptionLabel(int value)
    {
        if (value == 2)
        {
            return stringTable[29];
        }

        return value == 4 ? stringTable[34] : LanguageLoader.getLabelD();
    }

    /**
     * names must be at least as long as scales, since the index can reach scales.length − 1.
     */
    public static String getRenderScaleLabel(float value, float[] scales, String[] names)
    {
        int index = findNearestIndex(value, scales);
        return names[index];
    }

    /**
     * Returns the first index whose scale is at or above the value, so values in between round up
     * and values above the top map to the last index. Example with renderScales: 0.8 gives 2 (1.0)
     * and 3.0 gives 4. NaN fails every comparison and also gives the last index; an empty array
     * gives -1.
     */
    public static int findNearestIndex(float value, float[] scales)
    {
        for (int index = 0; index < scales.length; ++index)
        {
            if (scales[index] >= value)
            {
                return index;
            }
        }

        return scales.length - 1;
    }

    public static String getRenderScaleLabel(float value)
    {
        return getRenderScaleLabel(value, renderScales, renderScaleNames);
    }

    public static String getShadowResLabel(float value)
    {
        return getRenderScaleLabel(value, shadowResScales, shadowResNames);
    }

    /**
     * Lowercases the property value and checks the table entries in order, so the first match
     * wins. Two entries map to 3 and two others map to 4; no match gives 0. Only 1 and 2 have
     * their own branch in actionPerformed.
     */
    public static int detectOs()
    {
        String osName = System.getProperty(stringTable[32]).toLowerCase();

        if (osName.contains(stringTable[25]))
        {
            return 1;
        }

        if (osName.contains(stringTable[19]))
        {
            return 2;
        }

        if (osName.contains(stringTable[20]))
        {
            return 3;
        }

        if (osName.contains(stringTable[1]))
        {
            return 3;
        }

        if (osName.contains(stringTable[11]))
        {
            return 4;
        }

        return osName.contains(stringTable[10]) ? 4 : 0;
    }
}
