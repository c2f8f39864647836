/*
 * Shows a scrollable version list under a scaled title and several fixed text labels, with one
 * button that returns to the screen this one was opened from. initGui builds that button and a
 * fresh VersionListWidget. Mouse input ticks the list before normal handling, and clicks reach the
 * list only while AbstractTileEntity.getPrefix() is non-null. All label text comes from a table
 * filled once in the static initializer.
 */
package net;

import java.io.IOException;

public class AboutScreen extends GuiScreen
{
    public static float scale;
    /**
     * Screen restored when button id 1 is pressed, or when any button is pressed while the prefix
     * is null.
     */
    private GuiScreen parent;
    public VersionListWidget list;
    private static final String[] labels;

    public AboutScreen(GuiScreen prevScreen)
    {
        parent = prevScreen;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        super.initGui();
        buttonList.add(new Button(1, width / 2 - 100, height - 27, 200, 20, labels[0]));
        // Recreated on every initGui call, so a resize replaces the previous list together with
        // whatever state it held.
        list = new VersionListWidget(this, client, width, height, 32, height - 32, 10);
    }

    /**
     * Called when the mouse is clicked over a control or link.
     */
    @Override
    protected void actionPerformed(Button button) throws IOException
    {
        // With no prefix, every button just returns to the parent and the list never sees the
        // click.
        if (AbstractTileEntity.getPrefix() != null)
        {
            list.handleButton(button);

            if (button.id == 1)
            {
                client.displayGuiScreen(parent);
            }
        }
        else
        {
            client.displayGuiScreen(parent);
        }
    }

    @Override
    public void handleMouseInput() throws IOException
    {
        // The list is ticked before the superclass dispatches the mouse event.
        list.tick();
        super.handleMouseInput();
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        String prefix = AbstractTileEntity.getPrefix();
        list.drawScreen(mouseX, mouseY, partialTicks);
        GlStateManager.pushMatrix();
        // At 2x scale, x = width / 4 lands on the real horizontal centre, so the bold title is
        // centred at screen y 10.
        GlStateManager.scale(2.0D, 2.0D, 2.0D);
        drawCenteredString(fontRenderer, ChatFormat.BOLD + labels[3], width / 4, 5, 16777215);
        // Scaling by 0.25 on top of 2 gives a net scale of 0.5, so the labels below draw at half
        // size with doubled coordinates; for example, y = (height - 15) * 2 lands 15 screen pixels
        // above the bottom.
        GlStateManager.scale(0.25D, 0.25D, 0.25D);
        drawString(fontRenderer, labels[5], 3, 3, -1);
        drawString(fontRenderer, labels[4], 3, 13, -1);
        drawString(fontRenderer, labels[1], 3, (height - 15) * 2, -1);
        drawString(fontRenderer, labels[2], 3, (height - 10) * 2, -1);
        drawString(fontRenderer, labels[6], 3, (height - 5) * 2, -1);
        GlStateManager.popMatrix();
        super.drawScreen(mouseX, mouseY, partialTicks);

        if (prefix == null)
        {
            Entity2.logLines(new String[5]);
        }
    }

    static
    {
        // Fills seven label slots by walking the data in chunks. Each char is XORed with key ^
        // mask, where mask cycles through seven values by position. When the first block runs out,
        // a second block with its own key and starting length is read, and then the loop stops.
        String[] decoded = new String[7];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        int chunkLength = 4;
        int offset = -1;
        int key = 77;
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
                        mask = 85;
                        break;
                    case 1:
                        mask = 35;
                        break;
                    case 2:
                        mask = 50;
                        break;
                    case 3:
                        mask = 20;
                        break;
                    case 4:
                        mask = 54;
                        break;
                    case 5:
                        mask = 105;
                        break;
                    default:
                        mask = 35;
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
                chunkLength = 36;
                offset = -1;
                key = 25;
                lastBlock = true;
            }
        }

        labels = decoded;
        scale = -1.0F;
    }
}
