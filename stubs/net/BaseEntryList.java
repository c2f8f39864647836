// Stand-in for the host game engine's scrolling list whose slots are entries (not rebuilt here): it hands drawing and
// clicks on to the entry under the mouse.
package net;

public abstract class BaseEntryList extends AbstractSlotList {
    public BaseEntryList(Minecraft2 mc, int width, int height, int top, int bottom, int slotHeight) {
        super(mc, width, height, top, bottom, slotHeight);
    }

    public abstract ListEntry getEntry(int index);

    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        this.getEntry(slot).render(slot, x, y, this.getWidth(), slotHeight, mouseX, mouseY, this.getIndexAt(mouseX, mouseY) == slot);
    }

    @Override
    protected void updateSlotPosition(int slot, int x, int y) {
        this.getEntry(slot).mouseMoved(slot, x, y);
    }

    public boolean handleMouseClicked(int mouseX, int mouseY, int button) {
        final int slot = this.getIndexAt(mouseX, mouseY);
        if (slot < 0) {
            return false;
        }
        final int x = this.left + this.width / 2 - this.getWidth() / 2 + 2;
        return this.getEntry(slot).mouseClicked(slot, mouseX, mouseY, button, mouseX - x, mouseY - this.getSlotY(slot));
    }

    public boolean handleMouseReleased(int mouseX, int mouseY, int button) {
        final int x = this.left + this.width / 2 - this.getWidth() / 2 + 2;
        for (int slot = 0; slot < this.getEntryCount(); ++slot) {
            this.getEntry(slot).mouseReleased(slot, mouseX, mouseY, button, mouseX - x, mouseY - this.getSlotY(slot));
        }
        return false;
    }
}
