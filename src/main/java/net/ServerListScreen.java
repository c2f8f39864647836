package net;

import java.util.Iterator;
import java.util.List;

public class ServerListScreen extends GuiScreen2
{
    private String address;
    private Element server;
    private List entries;
    private final GuiScreen2 parent;
    private int listHeight;
    private static final int[] MASKS = {23, 8, 69, 28, 34, 80, 90};
    private static final String title = decode("", 75);

    public ServerListScreen(GuiScreen2 parentScreen, String teamName, Element teamIn)
    {
        this.parent = parentScreen;
        this.address = localize(teamName);
        this.server = teamIn;
    }

    @Override
    public void initGui()
    {
        ScreenManager.setRepeatEvents(false);
        this.clearButtons();
        boolean flag = GuiScreen2.getInitFlag() != 0;
        this.entries = wrapLines(this.server.getText(), this.getWidth() - 50);
        this.listHeight = this.entries.size() * this.getLineHeight();
        this.addButton(createButton(0, this.getWidth() / 2 - 100, this.getHeight() / 2 + this.listHeight / 2 + this.getLineHeight(), localize(title)));

        if (flag)
        {
            Entity2.setArguments(new String[1]);
        }
    }

    @Override
    public void keyTyped(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            ScreenManager.display(this.parent);
        }
    }

    @Override
    public void actionPerformed(WidgetProxy button)
    {
        if (button.getWidget().id == 0)
        {
            ScreenManager.display(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawBackground();
        this.drawCenteredString(this.address, this.getWidth() / 2, this.getHeight() / 2 - this.listHeight / 2 - this.getLineHeight() * 2, 11184810);
        int flag = GuiScreen2.getInitFlag();
        int i = this.getHeight() / 2 - this.listHeight / 2;

        if (flag == 0 && this.entries != null)
        {
            Iterator iterator = this.entries.iterator();

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                this.drawCenteredString(s, this.getWidth() / 2, i, 16777215);
                i += this.getLineHeight();
            }
        }

        super.drawScreen(mouseX, mouseY, partialTicks);

        if (Entity2.getActiveInstance() == null)
        {
            GuiScreen2.setInitFlag(flag + 1);
        }
    }

    // The title is stored XOR-encoded and decoded on class load.
    private static String decode(String encoded, int key)
    {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char)(chars[index] ^ (key ^ MASKS[index % 7]));
        }

        return new String(chars).intern();
    }
}
