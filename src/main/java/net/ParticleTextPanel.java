/*
 * Draws a hover tooltip of translated text lines for the option button under the mouse. The
 * tooltip appears only after the mouse has stayed within 5 pixels of its last recorded position
 * for 700 ms. drawLines keeps the mouse position and timing in lastX, lastY and lastUpdate, and
 * finds the button under the cursor with findHovered. It gets the text through linesOf and
 * splitLines, which read numbered translation keys built from the option's name key. Only buttons
 * that implement OptionProvider get a tooltip.
 */
package net;

import java.util.ArrayList;
import java.util.List;

public class ParticleTextPanel
{
    private GuiScreen screen = null;
    /**
     * lastX and lastY hold the mouse position at the last move of more than 5 pixels on either
     * axis.
     */
    private int lastX = 0;
    private int lastY = 0;
    /**
     * lastUpdate holds the millisecond time of that move, which restarts the tooltip delay.
     */
    private long lastUpdate = 0L;
    private static final String separator;

    public ParticleTextPanel(GuiScreen screen)
    {
        this.screen = screen;
    }

    public void drawLines(int mouseX, int mouseY, List buttons)
    {
        // a non-zero flag skips drawing and only refreshes the timestamp
        boolean flag = Flags5.getFlag() != 0;

        if (!flag)
        {
            // A move of more than 5 px on either axis records the new position and falls through
            // to reset lastUpdate, restarting the 700 ms wait. Example: last (100,100), now
            // (104,106); y differs by 6, so the wait restarts.
            if (Math.abs(mouseX - this.lastX) > 5 || Math.abs(mouseY - this.lastY) > 5)
            {
                this.lastX = mouseX;
                this.lastY = mouseY;
            }
            else
            {
                int i = 700;

                // The delay has not passed yet, so nothing is drawn and lastUpdate is left alone.
                // The wait keeps counting from the last move.
                if (System.currentTimeMillis() < this.lastUpdate + (long)i)
                {
                    return;
                }

                // The box is 300 px wide and centred horizontally, from j to l = j + 300. Its top
                // is at one sixth of the screen height minus 7. Example: width 400 gives j = 50
                // and l = 350.
                int j = this.screen.width / 2 - 150;
                int k = this.screen.height / 6 - 7;

                // When the cursor is at or above k + 98, the box moves down 105 px, so its top
                // lies below the cursor row. The box height is always 94.
                if (mouseY <= k + 98)
                {
                    k += 105;
                }

                int l = j + 150 + 150;
                int i1 = k + 84 + 10;
                Button button = this.findHovered(mouseX, mouseY, buttons);

                if (!(button instanceof OptionProvider))
                {
                    return;
                }

                String[] astring = linesOf(((OptionProvider)button).getOption());

                if (astring == null)
                {
                    return;
                }

                // The background is filled first so the text lines are drawn over it.
                VideoOptionsScreen.drawRect(this.screen, j, k, l, i1, -536870912, -536870912);

                for (int j1 = 0; j1 < astring.length; ++j1)
                {
                    String s = astring[j1];
                    int k1 = 14540253;

                    if (s.endsWith(""))
                    {
                        k1 = 16719904;
                    }

                    // Lines start 5 px inside the box and are 11 px apart. The second line (j1 =
                    // 1) is drawn at k + 16.
                    Minecraft2.getInstance().fontRenderer.drawString(s, (float)(j + 5), (float)(k + 5 + j1 * 11), k1);
                }

                return;
            }
        }

        this.lastUpdate = System.currentTimeMillis();
    }

    /**
     * Returns the first button in list order whose rectangle contains the cursor, or null if none
     * does. The rectangle comes from the button's x and y plus the width and height
     * VideoOptionsScreen reports, with the right and bottom edges excluded.
     */
    private Button findHovered(int mouseX, int mouseY, List buttons)
    {
        boolean flag = Flags5.getFlag() != 0;

        // with the flag set the first entry is examined without a bounds check
        for (int i = 0; flag && i == 0 || i < buttons.size(); ++i)
        {
            Button button = (Button)buttons.get(i);
            int j = VideoOptionsScreen.getX(button);
            int k = VideoOptionsScreen.getY(button);
            boolean flag1;

            if (flag)
            {
                flag1 = mouseX < button.x;
            }
            else
            {
                flag1 = mouseX >= button.x && mouseY >= button.y && mouseX < button.x + j && mouseY < button.y + k;
            }

            if (flag1)
            {
                return button;
            }
        }

        return null;
    }

    private static String[] linesOf(GameOption option)
    {
        String s = option.getNameKey();
        return splitLines(s);
    }

    /**
     * Looks up keys ending in 1 to 10 and stops at the first missing one, so there are at most 10
     * lines and a gap ends the list. It returns null when even the first key is missing, which
     * drawLines treats as no tooltip.
     */
    private static String[] splitLines(String prefix)
    {
        boolean flag = Flags5.getFlag() != 0;
        List list = new ArrayList();

        for (int i = 0; i < 10; ++i)
        {
            String s = LanguageLoader.translateOrDefault(prefix + separator + (i + 1), (String)null);

            if (!flag)
            {
                if (s == null)
                {
                    break;
                }

                list.add(s);
            }
        }

        if (!flag && list.size() <= 0)
        {
            return null;
        }
        else
        {
            String[] astring = new String[list.size()];
            astring = (String[])list.toArray(astring);
            return astring;
        }
    }

    static
    {
        // XOR-decodes the embedded literal
        char[] achar = "".toCharArray();

        for (int i = 0; i < achar.length; ++i)
        {
            int j;

            switch (i % 7)
            {
                case 0:
                    j = 34;
                    break;
                case 1:
                    j = 127;
                    break;
                case 2:
                    j = 29;
                    break;
                case 3:
                    j = 43;
                    break;
                case 4:
                    j = 117;
                    break;
                case 5:
                    j = 85;
                    break;
                default:
                    j = 20;
                    break;
            }

            achar[i] = (char)(achar[i] ^ (65 ^ j));
        }

        separator = (new String(achar)).intern();
    }
}
