/*
 * A container screen that shows a data-source inventory next to the player's inventory through one
 * InventoryMenu built from both. The constructor passes both inventories to that menu and keeps
 * them for drawing labels. drawForeground centres the source's name at the top and draws the
 * player inventory's name above the lower slot area. drawBackground draws one texture, fixed once
 * by the static block, centred in the window.
 */
package net;

public class DualInfoPanel extends BaseContainerScreen {
    private static final ResourceKey2 BACKGROUND_TEXTURE;

    static {
        // XOR-decodes the embedded texture path
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 43;
                    break;
                case 1:
                    mask = 124;
                    break;
                case 2:
                    mask = 42;
                    break;
                case 3:
                    mask = 55;
                    break;
                case 4:
                    mask = 108;
                    break;
                case 5:
                    mask = 4;
                    break;
                default:
                    mask = 7;
                    break;
            }
            // Each char is XORed with 15 combined with one of seven masks, picked by its position
            // modulo 7.
            chars[i] = (char) (chars[i] ^ (15 ^ mask));
        }
        BACKGROUND_TEXTURE = new ResourceKey2(new String(chars).intern());
    }

    public Inventory dataSource;
    private final PlayerInventory playerInventory;

    public DualInfoPanel(PlayerInventory playerInventory, Inventory dataSource) {
        super(new InventoryMenu(playerInventory, dataSource));
        this.playerInventory = playerInventory;
        this.dataSource = dataSource;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        String dataSourceDisplayName = this.dataSource.getDisplayName().getText();
        // Centring is half the panel width minus half the text width; e.g. xSize 176 and a text
        // width of 40 give x = 88 - 20 = 68.
        this.fontRenderer.drawStringWithShadow(dataSourceDisplayName, this.xSize / 2 - this.fontRenderer.getStringWidth(dataSourceDisplayName) / 2, 6, 4210752);
        // ySize - 96 + 2 puts the label 94 pixels above the panel's bottom edge, whatever the
        // panel height.
        this.fontRenderer.drawStringWithShadow(this.playerInventory.getDisplayName().getText(), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        // Resets the tint to opaque white so the texture is drawn in its own colours rather than
        // one left by earlier drawing.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.getTextureManager().load(BACKGROUND_TEXTURE);
        // (width - xSize) / 2 centres the panel; e.g. a window 480 wide with xSize 176 gives a
        // left edge of 152.
        this.drawTexturedModalRect((this.width - this.xSize) / 2, (this.height - this.ySize) / 2, 0, 0, this.xSize, this.ySize);
    }
}
