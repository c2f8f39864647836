/*
 * Shows a grid of video option buttons plus two fixed buttons. One returns to the parent screen,
 * and the other opens a confirmation dialog whose answer comes back through accept. Clicking an
 * option passes it to settings.setOption with 1 and relabels the button from the settings' display
 * string. Labels are translated from keys in stringTable, which the static initializer decodes
 * while also filling videoOptions. actionPerformed and accept return at once when
 * Flags5.getDecodeKey() is zero.
 */
package net;

public class VideoOptionsScreen extends GuiScreen implements ValueListener
{
    /**
     * Screen restored when the button with id 200 is pressed.
     */
    private GuiScreen			parent;
    protected String		title;
    private GameOptions			settings;
    /**
     * Its order fixes each option's grid slot, and it is set only in initializeStringTable.
     */
    private static GameOption[]	videoOptions;

    private ParticleTextPanel	mouseHandler = new ParticleTextPanel(this);
    private static final String[]	stringTable;

    public VideoOptionsScreen(GuiScreen parent, GameOptions settings)
    {
        this.parent		= parent;
        this.settings	= settings;
    }

    @Override
    public void	initGui()
    {
        boolean	active	= Flags5.getDecodeKey()	!= 0;
        title	= TranslationHolder.translate(stringTable[3], new Object[0]);
        buttons.clear();
        int i = 0;
        boolean	checkBound	= active;

        while (true)
        {
            if (checkBound)
            {
                if (i >= videoOptions.length)
                {
                    // Button 210 sits at height / 6 + 135 and button 200 below it at height / 6 +
                    // 179, both starting 100 units left of center.
                    buttons.add(new Button(210, width / 2 - 100, height / 6 + 168 + 11 - 44, TranslationHolder.translate(stringTable[0], new Object[0])));
                    buttons.add(new Button(200, width / 2 - 100, height / 6 + 168 + 11, TranslationHolder.translate(stringTable[1], new Object[0])));
                    break;
                }
                checkBound	= false;
                continue;
            }

            GameOption	option = videoOptions[i];
            // Even indices go in the left column and odd ones 160 to the right, so index 3 lands
            // at width / 2 + 5 and height / 6 + 9.
            int	buttonX = width / 2 - 155 + i % 2 * 160;
            int	buttonY = height / 6 + 21 * (i / 2) - 12;
            boolean	toggle = option.isToggle();

            // option buttons are only added while the flag is set
            if (active)
            {
                if (!toggle)
                    buttons.add(new OptionButton(option.getId(), buttonX, buttonY, option, settings.getDisplayString(option)));
                else
                    buttons.add(new OwnedEntity(option.getId(), buttonX, buttonY, option));
            }

            i++;
            checkBound	= true;
        }
    }

    @Override
    protected void	actionPerformed(Button button)
    {
        boolean	active = Flags5.getDecodeKey() != 0;

        if (!button.enabled || !active)
            return;

        // Option buttons carry their option's id, so byId maps the button back to the option whose
        // label is refreshed after setOption runs.
        if (button.id < 200 && button instanceof OptionButton)
        {
            settings.setOption(((OptionButton)button).getIcon(), 1);
            button.message = settings.getDisplayString(GameOption.byId(button.id));
        }

        if (button.id == 200)
        {
            game.sounds.stop();
            game.displayGuiScreen(parent);
        }

        if (button.id == 210)
        {
            game.sounds.stop();
            // This screen is passed as the listener with id 9999, so the answer arrives in accept.
            ConfirmScreen	confirmScreen = new ConfirmScreen(this, TranslationHolder.translate(stringTable[2], new Object[0]), "", 9999);
            game.displayGuiScreen(confirmScreen);
        }
    }

    @Override
    public void	accept(boolean confirmed, int id)
    {
        if (Flags5.getDecodeKey() == 0)
            return;

        // The id is ignored. A confirmed answer resumes the sounds stopped before the dialog, and
        // either answer reopens this screen.
        if (confirmed)
            game.sounds.resume();

        game.displayGuiScreen(this);
    }

    @Override
    public void	drawScreen(int x, int y, float partialTicks)
    {
        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 15, 16777215);
        super.drawScreen(x, y, partialTicks);
        mouseHandler.drawLines(x, y, buttons);
    }

    public static int getX(Button button)
    {
        return button.x;
    }

    public static int getY(Button button)
    {
        return button.y;
    }

    public static int getWidth(Button button)
    {
        return button.width;
    }

    public static int getHeight(Button button)
    {
        return button.height;
    }

    public static void drawRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor, int endColor)
    {
        screen.drawGradientRect(left, top, right, bottom, startColor, endColor);
    }

    private static	String[]	initializeStringTable()
    {
        String[]	table = new String[4];
        int		index = 0;
        String	str = "";
        int		strLength = str.length();
        // Uses the same chunked XOR scheme as JsonHelper with other masks, so with key 80,
        // position 9 takes mask 45 and is XORed with 125.
        char	chunkLength = '\u0016';
        int		key = 80;
        boolean	secondPass = false;
        int		i = -1;

        while (true)
        {
            i++;
            char[]	chars = str.substring(i, i + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; j++)
            {
                int	mask;
                switch (j % 7)
                {
                case 0:
                    mask = 99;
                    break;
                case 1:
                    mask = 85;
                    break;
                case 2:
                    mask = 45;
                    break;
                case 3:
                    mask = 87;
                    break;
                case 4:
                    mask = 99;
                    break;
                case 5:
                    mask = 30;
                    break;
                default:
                    mask = 24;
                    break;
                }
                chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            table[index++]	= new	String(chars).intern();
            i	+= chunkLength;

            // each further chunk is prefixed by its length
            if (i < strLength)
            {
                chunkLength	= str.charAt(i);
                continue;
            }

            if (secondPass)
                break;

            // the second packed string uses another key
            secondPass	= true;
            str		= "";
            strLength	= str.length();
            chunkLength	= '\u0016';
            key		= 17;
            i		= -1;
        }

        // Nine options fill five rows, and the last, at index 8, sits in the left column at height
        // / 6 + 72.
        videoOptions	= new GameOption[] {GameOption.LAGOMETER, GameOption.PROFILER, GameOption.WEATHER, GameOption.TIME, GameOption.USE_FULLSCREEN, GameOption.FULLSCREEN_MODE, GameOption.SHOW_FPS, GameOption.AUTOSAVE_TICKS, GameOption.ANAGLYPH};
        return	table;
    }

    static
    {
        // Runs at class load, so stringTable and videoOptions exist before initGui reads them.
        stringTable = initializeStringTable();
    }
}
