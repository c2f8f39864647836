// Stand-in for the host game engine's beacon screen (not rebuilt here): it shows the beacon's container and owns its
// effect buttons: one per registered effect that has an icon, a click chooses it, and the confirm button hands the
// chosen effect's id to the open container as a button click and closes the screen; a hovered button shows its tooltip.
package net;

import java.io.IOException;

public class BeaconScreen extends BaseContainerScreen {
    private static final ResourceKey2 iconTexture = new ResourceKey2("textures/gui/container/beacon.png");
    private TranslatedTextIcon confirm;
    private TooltipSlot chosen;

    public BeaconScreen(PlayerInventory inventory, Inventory beacon) {
        super(new PlayerInventoryContainer(inventory, beacon));
    }

    @Override
    public void initGui() {
        super.initGui();
        // the confirm button right of the container's first slot (at 136, 110), the effects in rows of 8 above the slots
        this.buttonList.add(this.confirm = new TranslatedTextIcon(this, -1, this.guiLeft + 136 + 22, this.guiTop + 110 - 3));
        this.confirm.enabled = this.chosen != null;
        int column = 0;
        for (final StatusEffect effect : StatusEffect.BY_ID) {
            if (effect != null && effect.hasIcon()) {
                this.buttonList.add(new TooltipSlot(this, effect.id, this.guiLeft + column % 8 * 22, this.guiTop + column / 8 * 22, effect.id, 0));
                column++;
            }
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button == this.confirm) {
            this.mc.playerController.enchantItem(this.inventorySlots.windowId, this.chosen.id);
            this.mc.player.closeScreen();
        } else if (button instanceof TooltipSlot) {
            if (this.chosen != null) {
                this.chosen.setHighlighted(false);
            }
            this.chosen = (TooltipSlot) button;
            this.chosen.setHighlighted(true);
            this.confirm.enabled = true;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        for (final Button button : this.buttonList) {
            if (button.hovered) {
                button.onClick(mouseX, mouseY);
            }
        }
    }

    static ResourceKey2 getIconIndex() {
        return iconTexture;
    }

    static void showTooltip(BeaconScreen screen, String text, int x, int y) {
        screen.drawTooltip(text, x, y);
    }
}
