package net;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class CheckboxWidget extends AbstractPanel
{
    public CheckboxWidget(int x, int y, ContextMenu panel, ConfigEntry2 modSetting)
    {
        super(x, y, panel, modSetting);
    }

    @Override
    public void tick()
    {
    }

    @Override
    public void handleClick(int mouseX, int mouseY)
    {
        Fonts.ProductSans20.getRenderer().renderString(this.getSettings().getName(), this.width + 5, this.height + (this.getSize() / 2.0F - Fonts.ProductSans20.getRenderer().getHeight() / 2.0F), -1, true);
        boolean flag = StateFlags.primaryFlag();
        GuiScreen.drawRect(this.width + Theme.defaultSize - 15, this.height + 3, this.width + Theme.defaultSize - 5, this.height + 13, (new Color(25, 25, 25)).getRGB());
        int endX = ((BooleanConfigEntry)this.getSettings()).isEnabled() ? 1 : 0;

        if (flag)
        {
            if (endX == 0)
            {
                return;
            }

            GL11.glPushMatrix();
            GlHelper.setupState();
            GL11.glEnable(2848);
            GL11.glLineWidth(0.5F);
            GL11.glBegin(3);
            GL11.glVertex2f(this.width + Theme.defaultSize - 14, this.height + 4);
            GL11.glVertex2f(this.width + Theme.defaultSize - 6, this.height + 13);
            GL11.glEnd();
            GL11.glBegin(3);
            GL11.glVertex2f(this.width + Theme.defaultSize - 14, this.height + 13);
            endX = this.width + Theme.defaultSize - 6;
        }

        GL11.glVertex2f(endX, this.height + 4);
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    @Override
    public boolean canPlace(int mouseX, int mouseY, int mouseButton)
    {
        boolean flag = StateFlags.secondaryFlag();
        boolean hovered = GuiScreen.isHovered(this.width, this.height, mouseX, mouseY, Theme.defaultSize, this.getSize());

        if (flag)
        {
            return hovered;
        }

        if (!hovered)
        {
            return false;
        }

        BooleanConfigEntry bool = (BooleanConfigEntry)this.getSettings();
        boolean val = bool.isEnabled();

        if (!flag)
        {
            val = !val;
        }

        bool.setEnabled(val);
        return true;
    }

    @Override
    public int getSize()
    {
        return 15;
    }

    @Override
    public void placeAt(int mouseX, int mouseY, int type)
    {
    }

    @Override
    public void handleKey(char keyChar, int keyCode)
    {
    }
}
