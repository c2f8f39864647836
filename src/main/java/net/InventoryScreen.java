/*
 * Shows the player inventory screen with a small live preview of an entity that turns to follow
 * the mouse, and sends certain button clicks to other screens or module toggles. drawScreen
 * records the mouse position, and drawBackground passes it as an offset to drawEntityOnScreen.
 * That method temporarily swaps the entity's rotation fields and restores them after rendering.
 * updateScreen and initGui both switch to CreativeInventoryScreen when the controller reports
 * creative mode and ToggleListener.isEnabled() is false.
 */
package net;

import java.io.IOException;

public class InventoryScreen extends ShaderPackListScreen
{
    /**
     * Latest mouse position from drawScreen, read by drawBackground to aim the preview.
     */
    private float lastMouseX;
    private float lastMouseY;
    private static final String LABEL_KEY;

    static {
        // Decodes the translation key of the label
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 10;
                    break;
                case 4:
                    key = 100;
                    break;
                case 5:
                    key = 84;
                    break;
                default:
                    key = 125;
                    break;
            }
            // Each char is XORed with 47 XOR a key picked by its position modulo 7, so positions 0
            // and 7 share the key 65.
            chars[i] = (char) (chars[i] ^ (47 ^ key));
        }
        // Interned so the lookup key is one shared string instance.
        LABEL_KEY = new String(chars).intern();
    }
    
    public InventoryScreen(final LivingEntity2 player) {
        super(player.controller);
        this.allowUserInput = true;
    }
    
    @Override
    public void updateScreen() {
        final boolean disabled = ToggleListener.isEnabled();
        if (!disabled && this.game.playerController.isCreative()) {
            this.game.displayScreen(new CreativeInventoryScreen(this.game.player));
        }
        // Reached only if no creative screen was shown above, since displayScreen does not return
        // early here.
        this.computeLayout();
    }
    
    @Override
    public void initGui() {
        final boolean disabled = ToggleListener.isEnabled();
        // Cleared first so an early return to the creative screen leaves no stale buttons.
        this.buttons.clear();
        if (!disabled && this.game.playerController.isCreative()) {
            this.game.displayScreen(new CreativeInventoryScreen(this.game.player));
            return;
        }
        super.initGui();
    }
    
    @Override
    protected void drawForeground(final int n, final int n2) {
        this.fontRenderer.drawString(TranslationHolder.translate(LABEL_KEY, new Object[0]), 86, 16, 4210752);
    }
    
    @Override
    public void drawScreen(final int n, final int n2, final float n3) {
        super.drawScreen(n, n2, n3);
        // Written after the superclass draw, so anything reading these fields during that call
        // sees the previous call's values.
        this.lastMouseX = (float)n;
        this.lastMouseY = (float)n2;
    }
    
    @Override
    protected void keyTyped(final char c, final int n) throws IOException {
        // The key event is posted before the default key handling runs.
        EventBus.INSTANCE.post(new KeyPressEvent(n));
        super.keyTyped(c, n);
    }
    
    @Override
    protected void drawBackground(final float n, final int n2, final int n3) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.getTextureManager().load(INVENTORY_BACKGROUND);
        final int left = this.guiLeft;
        final int top = this.guiTop;
        this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
        // The preview's feet sit 51 px right and 75 px below the panel corner. The look target is
        // 50 px above that point, so a mouse level with that spot gives a zero vertical offset.
        drawEntityOnScreen(left + 51, top + 75, 30, left + 51 - this.lastMouseX, top + 75 - 50 - this.lastMouseY, this.game.player);
    }
    
    public static void drawEntityOnScreen(final int x, final int y, final int scale, final float mouseX, final float mouseY, final LivingEntity entity) {
        GlStateManager.enableColorMaterial();
        GlStateManager.pushMatrix();
        GlStateManager.translate(x, y, 50.0F);
        final boolean disabled = ToggleListener.isDisabled();
        // Negative X scale mirrors the model, and the 180° Z rotation turns it upright again.
        GlStateManager.scale(-scale, scale, scale);
        GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        final float bodyYaw = entity.bodyYaw;
        final float yaw = entity.rotationYaw;
        final float pitch = entity.rotationPitch;
        final float prevHeadYaw = entity.prevHeadYaw;
        final float headYaw = entity.headYaw;
        GlStateManager.rotate(135.0F, 0.0F, 1.0F, 0.0F);
        // Lighting is enabled between the +135° and -135° yaw turns, so the light direction is set
        // in the rotated frame.
        GlUtil.enableItemLighting();
        GlStateManager.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-(float)Math.atan(mouseY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
        // atan bounds each angle whatever the offset. For mouseX = 40, atan(1) ≈ 0.785 gives
        // bodyYaw ≈ 15.7 and rotationYaw ≈ 31.4, and the head copies rotationYaw.
        entity.bodyYaw = (float)Math.atan(mouseX / 40.0F) * 20.0F;
        entity.rotationYaw = (float)Math.atan(mouseX / 40.0F) * 40.0F;
        entity.rotationPitch = -(float)Math.atan(mouseY / 40.0F) * 20.0F;
        entity.headYaw = entity.rotationYaw;
        entity.prevHeadYaw = entity.rotationYaw;
        GlStateManager.translate(0.0F, 0.0F, 0.0F);
        final EntityRenderDispatcher dispatcher = Minecraft2.getInstance().getEntityRenderDispatcher();
        dispatcher.setYaw(180.0F);
        // Rendering is switched off around renderEntityAt and turned back on right after.
        dispatcher.setRenderable(false);
        dispatcher.renderEntityAt(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F);
        dispatcher.setRenderable(true);
        // Restores the saved rotations so the preview leaves the real entity's facing unchanged.
        entity.bodyYaw = bodyYaw;
        entity.rotationYaw = yaw;
        entity.rotationPitch = pitch;
        entity.prevHeadYaw = prevHeadYaw;
        entity.headYaw = headYaw;
        GlStateManager.popMatrix();
        GlUtil.disableItemLighting();
        GlStateManager.disableRescaleNormal();
        // Texturing is turned off on the lightmap unit, and the default unit is made active again
        // for later draws.
        GlStateManager.setActiveTexture(GlStateHelper.lightmapTexUnit);
        GlStateManager.disableTexture2D();
        GlStateManager.setActiveTexture(GlStateHelper.defaultTexUnit);
        if (!disabled) {
            Entity2.setFlags(new String[4]);
        }
    }
    
    @Override
    protected void actionPerformed(final Button button) throws IOException {
        final boolean disabled = ToggleListener.isDisabled();
        // Button ids mean different things depending on this flag. With the flag set, 0 and 1 open
        // screens and 3 to 5 toggle modules.
        if (disabled) {
            if (button.id == 0) {
                this.game.displayScreen(new WorldMapScreen(this, this.game.player.getStatistics()));
            }
            if (button.id == 1) {
                this.game.displayScreen(new MenuScreen2(this, this.game.player.getStatistics()));
            }
            if (button.id == 3) {
                GameBootstrap.getInstance().getModules().get(ModuleState.class).toggle();
            }
            if (button.id == 4) {
                GameBootstrap.getInstance().getModules().get(PlayerInventory2.class).toggle();
            }
            if (button.id == 5) {
                GameBootstrap.getInstance().getModules().get(InventoryAutoSort.class).toggle();
            }
        } else if (button.id == 1) {
            GameBootstrap.getInstance().getModules().get(InventoryAutoSort.class).toggle();
        }
    }
}
