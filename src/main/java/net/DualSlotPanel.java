/*
 * A container screen that shows two inventories, each under its own name, over one fixed
 * background texture. The constructor hands both inventories and the current player to a
 * ChestContainer3, turns off the default title and fixes the height at 133. drawBackground centres
 * the texture using that height, and drawForeground places the labels relative to it.
 */
package net;

public class DualSlotPanel extends BaseContainerScreen
{
    private static final ResourceKey2 texture;
    private ItemContainer2 leftSlot;
    private ItemContainer2 rightSlot;

    // decodes the texture location
    static
    {
        // Each character is XORed with key ^ mask, and the mask cycles through seven values by
        // index modulo 7, so the same routine applied twice gives back the input.
        char[] chars = "".toCharArray();
        int key = 100;
        for (int index = 0; index < chars.length; index++)
        {
            int mask;
            switch (index % 7)
            {
                case 0:
                    mask = 76;
                    break;
                case 1:
                    mask = 26;
                    break;
                case 2:
                    mask = 25;
                    break;
                case 3:
                    mask = 24;
                    break;
                case 4:
                    mask = 92;
                    break;
                case 5:
                    mask = 41;
                    break;
                default:
                    mask = 124;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        texture = new ResourceKey2(new String(chars).intern());
    }

    public DualSlotPanel(PlayerInventory left, ItemContainer2 right)
    {
        super(new ChestContainer3(left, right, Minecraft2.getInstance().player));
        this.leftSlot = left;
        this.rightSlot = right;
        // The default title is turned off because drawForeground draws both names itself.
        this.drawTitle = false;
        this.ySize = 133;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY)
    {
        this.fontRenderer.drawString(this.rightSlot.getNameComponent().getFormattedText(), 8, 6, 4210752);
        // With ySize 133, this label sits at y = 133 - 96 + 2 = 39.
        this.fontRenderer.drawString(this.leftSlot.getNameComponent().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        game.getTextureManager().load(texture);
        // Centring on screen: on a 400-wide screen with xSize 176, left = (400 - 176) / 2 = 112.
        int left = (this.width - xSize) / 2;
        int top = (this.height - ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, ySize);
    }

}
