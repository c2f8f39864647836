package net;

import java.io.IOException;
import java.util.Iterator;

public class MainMenuScreen2 extends GuiScreen implements ValueListener
{
	private static final String[] strings;
    private int ticks;
    private boolean loaded = false;

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
    }

    @Override
	public void initGui()
    {
    	String[] guard = Draw.getGuard();
        buttons.clear();
        boolean running = game.world.getWorldInfo().isHardcore();
        if (guard != null)
        {
            if (running)
            {
                if (game.isFeatureEnabled())
                {
                    buttons.add(new Button(1, width / 2 - 100, height / 4 + 96, TranslationHolder.translate(strings[5], new Object[0])));
                }
                else
                {
                    buttons.add(new Button(1, width / 2 - 100, height / 4 + 96, TranslationHolder.translate(strings[9], new Object[0])));
                }
            }
            else
            {
                buttons.add(new Button(0, width / 2 - 100, height / 4 + 72, TranslationHolder.translate(strings[7], new Object[0])));
                buttons.add(new Button(1, width / 2 - 100, height / 4 + 96, TranslationHolder.translate(strings[8], new Object[0])));
                if (game.getWorld() == null)
                {
                    ((Button) buttons.get(1)).enabled = false;
                }
            }
        }

        // without a guard the first element is taken before any hasNext check
        Iterator iterator = buttons.iterator();
        if (guard == null)
        {
            ((Button) iterator.next()).enabled = true;
        }
        while (iterator.hasNext())
        {
            ((Button) iterator.next()).enabled = false;
        }
    }

    @Override
	protected void actionPerformed(Button button) throws IOException
    {
    	String[] guard = Draw.getGuard();
        if (guard != null)
        {
            switch (button.id)
            {
            case 0:
                this.game.player.respawn();
                this.game.setScreen(null);
                return;
            case 1:
                if (this.game.world.getWorldInfo().isHardcore())
                {
                    this.game.setScreen(new MainMenu());
                    return;
                }
                break;
            default:
                return;
            }
        }
        else
        {
            this.game.setScreen(new MainMenu());
        }

        ConfirmScreen confirm = new ConfirmScreen(this, TranslationHolder.translate(strings[3], new Object[0]), "", TranslationHolder.translate(strings[11], new Object[0]), TranslationHolder.translate(strings[6], new Object[0]), 0);
        this.game.setScreen(confirm);
        confirm.setDelay(1);
    }

    @Override
	public void accept(boolean result, int id)
    {
    	String[] guard = Draw.getGuard();
        if (guard == null)
        {
            this.game.setScreen(null);
        }
        else if (result)
        {
            this.game.world.sendStatusMessage();
            this.game.setWorld(null);
            this.game.setScreen(new MainMenu());
        }
        else
        {
            this.game.player.respawn();
            this.game.setScreen(null);
        }
    }

    @Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawGradientRect(0.0D, 0.0D, (double)width, (double)height, 1615855616, -1602211792);
        String[] guard = Draw.getGuard();
        GlStateManager.pushMatrix();
        GlStateManager.scale(2.0F, 2.0F, 2.0F);
        boolean running = game.world.getWorldInfo().isHardcore();
        String title = running ? TranslationHolder.translate(strings[1], new Object[0]) : TranslationHolder.translate(strings[4], new Object[0]);
        this.drawCenteredString(this.fontRenderer, title, width / 2 / 2, 30, 16777215);
        GlStateManager.popMatrix();
        if (guard == null)
        {
            return;
        }

        if (running)
        {
            this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(strings[2], new Object[0]), width / 2, 144, 16777215);
        }

        this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(strings[0], new Object[0]) + strings[10] + ChatFormat.YELLOW + game.player.getScore(), width / 2, 100, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
	public boolean doesPauseGame()
    {
        return false;
    }

    @Override
	public void updateScreen()
    {
    	String[] guard = Draw.getGuard();
        super.updateScreen();
    	this.ticks++;
    	if (guard != null && this.ticks != 20)
    	{
    	    return;
    	}

        Iterator iterator = buttons.iterator();
        if (guard == null)
        {
            ((Button) iterator.next()).enabled = true;
        }
        while (iterator.hasNext())
        {
            ((Button) iterator.next()).enabled = true;
        }
    }

    // decodes the packed string table: length-prefixed chunks, two passes with different keys
    static
    {
        String[] decoded = new String[12];
        int count = 0;
        String packed = "";
        int chunkLength = '\u0011';
        int key = 119;
        int position = 0;
        boolean secondPass = false;

        while (true)
        {
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++)
            {
                int mask;
                switch (index % 7)
                {
                    case 0:
                        mask = 44;
                        break;

                    case 1:
                        mask = 64;
                        break;

                    case 2:
                        mask = 94;
                        break;

                    case 3:
                        mask = 67;
                        break;

                    case 4:
                        mask = 52;
                        break;

                    case 5:
                        mask = 86;
                        break;

                    default:
                        mask = 27;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packed.length())
            {
                chunkLength = packed.charAt(position);
                position++;
            }
            else if (!secondPass)
            {
                packed = "";
                chunkLength = '\u0002';
                key = 115;
                position = 0;
                secondPass = true;
            }
            else
            {
                break;
            }
        }

        strings = decoded;
    }
}
