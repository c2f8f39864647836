/*
 * A furnace-style container screen that draws a background, a flame gauge and a progress arrow
 * from four numeric properties of the source inventory. drawBackground decides from RuntimeFlags
 * whether to use the scaled gauges, and the two private helpers turn raw property values into
 * pixel lengths. drawForeground centres the source's name at the top and puts the owner's name
 * above the player inventory area.
 */
package net;

public class ProgressBarPanel extends BaseContainerScreen
{
    private static final ResourceKey2 barTexture;
    private final PlayerInventory owner;
    private ItemContainer2 source;

    // decodes the texture location
    static
    {
        char[] chars = "".toCharArray();
        int key = 79;
        for (int index = 0; index < chars.length; index++)
        {
            int mask;
            switch (index % 7)
            {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 86;
                    break;
                case 3:
                    mask = 105;
                    break;
                case 4:
                    mask = 81;
                    break;
                case 5:
                    mask = 119;
                    break;
                default:
                    mask = 1;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        barTexture = new ResourceKey2(new String(chars).intern());
    }

    public ProgressBarPanel(PlayerInventory owner, ItemContainer2 source)
    {
        super(new ChestContainer2(owner, source));
        this.owner = owner;
        this.source = source;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY)
    {
        String title = this.source.getNameComponent().getFormattedText();
        // Centring: title x = xSize / 2 minus half the text width.
        this.fontRenderer.drawString(title, this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2, 6, 4210752);
        this.fontRenderer.drawString(this.owner.getNameComponent().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY)
    {
        boolean flag = RuntimeFlags.isEnabled();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        game.getTextureManager().load(barTexture);
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
        // This is only the starting value. When the flag is false it is replaced by the scaled
        // arrow length below, and otherwise it stays 0 or 1.
        int progress = FurnaceState.isBurning(this.source) ? 1 : 0;

        if (!flag)
        {
            if (progress != 0)
            {
                int flame = this.computeFill(13);
                // The flame grows upward from a baseline at top + 48. With flame 6, the strip
                // starts at top + 42, is read from v = 6, and is 7 pixels tall.
                drawTexturedModalRect(left + 56, top + 36 + 12 - flame, 176, 12 - flame, 14, flame + 1);
            }

            progress = this.scaledValue(24);
        }

        // The +1 makes even a zero value draw one pixel column.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }

    private int scaledValue(int i)
    {
        boolean flag = RuntimeFlags.isDisabled();
        // Property 2 is the current amount and property 3 is the total it is scaled against.
        int current = this.source.getProperty(2);
        int total = this.source.getProperty(3);
        if (!flag)
        {
            return total;
        }
        // Integer ratio into the range 0 to i. With current 12, total 24 and i 24, this gives 12.
        // A zero total gives 0 instead of dividing by zero.
        return total != 0 ? current * i / total : 0;
    }

    private int computeFill(int i)
    {
        boolean flag = RuntimeFlags.isEnabled();
        int total = this.source.getProperty(1);
        if (flag)
        {
            return total;
        }
        // A zero property 1 falls back to 200. With property 0 at 100, that gives 100 * 13 / 200 =
        // 6.
        int divisor = total != 0 ? total : 200;
        return this.source.getProperty(0) * i / divisor;
    }
}
