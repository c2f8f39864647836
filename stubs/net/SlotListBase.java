// Stand-in for the host game engine's scrolling list of entries looked up by slot (not rebuilt here): it hands drawing
// and clicks on to the entry under the mouse.
package net;

public abstract class SlotListBase extends AbstractSlotList {
    public SlotListBase(Minecraft2 mc, int width, int height, int top, int bottom, int slotHeight) {
        super(mc, width, height, top, bottom, slotHeight);
    }

    public abstract ListEntry getEntryAt(int slot);

    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        this.getEntryAt(slot).render(slot, x, y, this.getWidth(), slotHeight, mouseX, mouseY, this.getIndexAt(mouseX, mouseY) == slot);
    }

    public boolean mouseClicked(int mouseX, int mouseY, int button) {
        final int slot = this.getIndexAt(mouseX, mouseY);
        if (slot < 0) {
            return false;
        }
        final int x = this.left + this.width / 2 - this.getWidth() / 2 + 2;
        return this.getEntryAt(slot).mouseClicked(slot, mouseX, mouseY, button, mouseX - x, mouseY - this.getSlotY(slot));
    }
}
