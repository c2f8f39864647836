/*
 * A chest-style screen whose height grows with the number of nine-slot rows in the right-hand
 * inventory. The constructor works out the row count and height. drawBackground builds the
 * background from two slices of one texture, and drawForeground places the lower label relative to
 * that computed height.
 */
package net;

public class SlotGridPanel extends BaseContainerScreen
{
    private static final ResourceKey2 background;
    private ItemContainer2 leftSlot;
    private ItemContainer2 rightSlot;
    private int rowCount;

    // decodes the texture location
    static
    {
        char[] chars = "".toCharArray();
        int key = 88;
        for (int index = 0; index < chars.length; index++)
        {
            int mask;
            switch (index % 7)
            {
                case 0:
                    mask = 96;
                    break;
                case 1:
                    mask = 81;
                    break;
                case 2:
                    mask = 6;
                    break;
                case 3:
                    mask = 18;
                    break;
                case 4:
                    mask = 67;
                    break;
                case 5:
                    mask = 8;
                    break;
                default:
                    mask = 13;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        background = new ResourceKey2(new String(chars).intern());
    }

    public SlotGridPanel(ItemContainer2 left, ItemContainer2 right)
    {
        super(new ChestContainer(left, right, Minecraft2.getInstance().player));
        this.leftSlot = left;
        this.rightSlot = right;
        this.drawTitle = false;
        // Base height 114, which is 222 minus six 18-pixel rows.
        this.ySize = 222 - 108;
        // Integer division, so 27 slots give 3 rows and any leftover slots past a full row are not
        // counted.
        this.rowCount = right.size2() / 9;
        // For 3 rows, ySize = 114 + 54 = 168.
        this.ySize += this.rowCount * 18;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY)
    {
        this.fontRenderer.drawString(this.rightSlot.getNameComponent().getFormattedText(), 8, 6, 4210752);
        // For 3 rows, this lands at 168 - 94 = 74.
        this.fontRenderer.drawString(this.leftSlot.getNameComponent().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        game.getTextureManager().load(background);
        int left = (this.width - xSize) / 2;
        int top = (this.height - ySize) / 2;
        // The top slice is the header plus the rows: 17 + 18 per row, which is 71 pixels for 3
        // rows.
        drawTexturedModalRect(left, top, 0, 0, xSize, rowCount * 18 + 17);
        // The 96-pixel bottom strip is read from v = 126 and placed directly under the top slice,
        // so the rows in between are left out of the drawing.
        drawTexturedModalRect(left, top + rowCount * 18 + 17, 0, 126, xSize, 96);
    }

}
