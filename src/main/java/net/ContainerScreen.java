/*
 * Shows the inventory screen for a Horse entity. The constructor wraps both containers, the horse
 * and the local player in a PlayerContainer2. The foreground labels each container by its display
 * name, and the background draws the panel, optional chest and armor slot graphics, and a model of
 * the horse. drawScreen stores the pointer position first, and drawBackground uses it to aim the
 * model.
 */
package net;

public class ContainerScreen extends BaseContainerScreen {
    private static final ResourceKey2 iconTexture;

    private ItemContainer2 firstSource;
    private ItemContainer2 secondSource;
    private Horse source;
    private float mouseX;
    private float mouseY;

    // decodes the texture path
    static {
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        int salt = 35;
        int j = 0;
        while (true) {
            if (charCount <= j) {
                String path = new String(chars).intern();
                iconTexture = new ResourceKey2(path);
                break;
            }
            int mask;
            switch (j % 7) {
                case 0:
                    mask = 109;
                    break;
                case 1:
                    mask = 32;
                    break;
                case 2:
                    mask = 32;
                    break;
                case 3:
                    mask = 32;
                    break;
                case 4:
                    mask = 43;
                    break;
                case 5:
                    mask = 25;
                    break;
                default:
                    mask = 74;
                    break;
            }
            // Each char is XORed with salt ^ mask, and mask depends only on j % 7, so positions 0,
            // 7, 14 and so on share one key.
            chars[j] = (char) (chars[j] ^ (salt ^ mask));
            j++;
        }
    }

    public ContainerScreen(ItemContainer2 container, ItemContainer2 obj, Horse source) {
        super(new PlayerContainer2(container, obj, source, Minecraft2.getInstance().player));
        firstSource = container;
        secondSource = obj;
        this.source = source;
        // drawForeground draws both labels itself, so the title flag is cleared here.
        drawTitle = false;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        fontRenderer.drawString(secondSource.getDisplayName().getText(), 8, 6, 4210752);
        // The second label sits at ySize - 94 from the panel's top, so it moves with the panel
        // height.
        fontRenderer.drawString(firstSource.getDisplayName().getText(), 8, ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        client.getTextureManager().load(iconTexture);
        // Centers the panel: for example, width 400 and xSize 176 give x = 112.
        int x = (width - xSize) / 2;
        int y = (height - ySize) / 2;
        boolean currentKey = ToggleListener.isEnabled();
        drawTexturedModalRect(x, y, 0, 0, xSize, ySize);

        int entityX;
        if (currentKey) {
            // with the toggle on, no slots are drawn and the chest state is passed as the x position
            entityX = source.hasChest() ? 1 : 0;
        } else {
            if (source.hasChest()) {
                // The 90x54 chest graphic comes from the texture just below the main panel (v =
                // ySize), and the 18x18 armor slot graphic sits 54 rows further down.
                drawTexturedModalRect(x + 79, y + 17, 0, ySize, 90, 54);
            }

            if (source.hasArmorSlot()) {
                drawTexturedModalRect(x + 7, y + 35, 0, ySize + 54, 18, 18);
            }
            entityX = x + 51;
        }

        // The model is drawn at scale 17. Its look offsets are the anchor (x + 51, y + 25) minus
        // the stored pointer position, so a pointer left of the anchor gives a positive x offset.
        InventoryScreen.drawEntityOnScreen(entityX, y + 60, 17, x + 51 - this.mouseX, y + 75 - 50 - this.mouseY, source);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = (float) mouseX;
        this.mouseY = (float) mouseY;
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

}
