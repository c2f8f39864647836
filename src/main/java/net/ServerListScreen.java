package net;

import java.util.Iterator;
import java.util.List;

public class ServerListScreen extends GuiScreen2
{
    private String address;
    private Element server;
    private List entries;
    private final GuiScreen parent;
    private int listHeight;
    private static final int[] MASKS = {23, 8, 69, 28, 34, 80, 90};
    private static final String title = decode("", 75);

    public ServerListScreen(GuiScreen parentScreen, String teamName, Element teamIn)
    {
        this.parent = parentScreen;
        this.address = translate(teamName);
        this.server = teamIn;
    }

    @Override
    public void initGui()
    {
        ScreenManager.setRepeatEvents(false);
        this.clearWidgets();
        boolean flag = GuiScreen2.getInitFlag() != 0;
        this.entries = wrapText(this.server.getText(), this.getScrollOffset() - 50);
        this.listHeight = this.entries.size() * this.getLineHeight();
        this.addWidget(createWidget(0, this.getScrollOffset() / 2 - 100, this.getScrollTarget() / 2 + this.listHeight / 2 + this.getLineHeight(), translate(title)));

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
            Minecraft2.getInstance().displayScreen(this.parent);
        }
    }

    @Override
    public void actionPerformed(WidgetProxy button)
    {
        if (button.getWidget().id == 0)
        {
            Minecraft2.getInstance().displayScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawBackground();
        this.drawCenteredString(this.address, this.getScrollOffset() / 2, this.getScrollTarget() / 2 - this.listHeight / 2 - this.getLineHeight() * 2, 11184810);
        int flag = GuiScreen2.getInitFlag();
        int i = this.getScrollTarget() / 2 - this.listHeight / 2;

        if (flag == 0 && this.entries != null)
        {
            Iterator iterator = this.entries.iterator();

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                this.drawCenteredString(s, this.getScrollOffset() / 2, i, 16777215);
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
