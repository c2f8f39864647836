// Stand-in for the host game engine's scrolling list of slots on a screen (not rebuilt here): it lays the slots out,
// scrolls them and hands clicks and drawing on to the list's hooks.
package net;

import org.lwjgl.input.Mouse;

public abstract class AbstractSlotList {
    protected final Minecraft2 minecraft;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int left;
    protected int right;
    protected final int slotHeight;
    protected int slotWidth;
    protected int headerHeight;
    protected boolean showSelection = true;
    protected boolean hasHeader;
    protected int mouseX;
    protected int mouseY;
    protected float scrollOffset;
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    private int selectedSlot = -1;
    protected long lastClickTime;

    public AbstractSlotList(Minecraft2 mc, int width, int height, int top, int bottom, int slotHeight) {
        this.minecraft = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
        this.slotWidth = width;
    }

    protected int getEntryCount() {
        return 0;
    }

    protected void setSelected(int slot, boolean doubleClick, int mouseX, int mouseY) {
    }

    protected boolean isSelected(int slot) {
        return false;
    }

    protected void handleClick() {
    }

    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
    }

    protected int getContentHeight() {
        return this.getEntryCount() * this.slotHeight + this.headerHeight;
    }

    protected int getScrollAmount() {
        return this.width / 2 + this.getWidth() / 2;
    }

    protected int getWidth() {
        return this.slotWidth;
    }

    protected void drawHeader(int x, int y, SharedBuffer buffer) {
    }

    protected void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    protected void setHeader(boolean hasHeader, int headerHeight) {
        this.hasHeader = hasHeader;
        this.headerHeight = hasHeader ? headerHeight : 0;
    }

    protected int getIndexAt(int mouseX, int mouseY) {
        final int listLeft = this.left + this.width / 2 - this.getWidth() / 2;
        final int offset = mouseY - this.top - this.headerHeight + (int) this.scrollOffset - 4;
        final int slot = offset / this.slotHeight;
        if (mouseX < listLeft || mouseX > listLeft + this.getWidth() || offset < 0 || slot >= this.getEntryCount()) {
            return -1;
        }
        return slot;
    }

    protected int getSlotY(int slot) {
        return this.top + 4 - (int) this.scrollOffset + slot * this.slotHeight + this.headerHeight;
    }

    protected void onHeaderClicked(int x, int y) {
    }

    protected void drawTooltips(int mouseX, int mouseY) {
    }

    protected void updateSlotPosition(int slot, int x, int y) {
    }

    protected void drawEntries(int x, int y, int mouseX, int mouseY) {
        for (int slot = 0; slot < this.getEntryCount(); ++slot) {
            final int slotY = y + slot * this.slotHeight + this.headerHeight;
            if (slotY > this.bottom || slotY + this.slotHeight - 4 < this.top) {
                this.updateSlotPosition(slot, x, slotY);
            } else {
                this.drawEntry(slot, x, slotY, this.slotHeight - 4, mouseX, mouseY);
            }
        }
    }

    public int size() {
        return this.getEntryCount();
    }

    public int getSlotWidth() {
        return this.width;
    }

    public void registerScrollButtons(int scrollUpButtonId, int scrollDownButtonId) {
        this.scrollUpButtonId = scrollUpButtonId;
        this.scrollDownButtonId = scrollDownButtonId;
    }

    public void setup(int scrollUpButtonId, int scrollDownButtonId) {
        this.registerScrollButtons(scrollUpButtonId, scrollDownButtonId);
    }

    public void actionPerformed(Button button) {
        if (button.enabled) {
            if (button.id == this.scrollUpButtonId) {
                this.scrollBy(-this.slotHeight);
            } else if (button.id == this.scrollDownButtonId) {
                this.scrollBy(this.slotHeight);
            }
        }
    }

    public void handleButton(Button button) {
        this.actionPerformed(button);
    }

    public void scrollBy(int amount) {
        final int max = Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
        this.scrollOffset = Math.max(0.0F, Math.min((float) max, this.scrollOffset + amount));
    }

    public void setValue(int amount) {
        this.scrollBy(amount);
    }

    public void setOffset(int amount) {
        this.scrollBy(amount);
    }

    public int getState() {
        return (int) this.scrollOffset;
    }

    public int getOffset() {
        return (int) this.scrollOffset;
    }

    public void setLeft(int left) {
        this.left = left;
        this.right = left + this.width;
    }

    public void setAlpha(int left) {
        this.setLeft(left);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.handleClick();
        this.scrollBy(0);
        final int x = this.left + this.width / 2 - this.getWidth() / 2 + 2;
        final int y = this.top + 4 - (int) this.scrollOffset;
        if (this.hasHeader) {
            this.drawHeader(x, y, null);
        }
        this.drawEntries(x, y, mouseX, mouseY);
        this.drawTooltips(mouseX, mouseY);
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void update(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void setProgress(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void handleMouseInput() {
        if (Mouse.getEventButtonState() && Mouse.getEventButton() == 0) {
            final int x = Mouse.getEventX() * this.width / this.minecraft.displayWidth;
            final int y = this.height - Mouse.getEventY() * this.height / this.minecraft.displayHeight - 1;
            if (y >= this.top && y <= this.bottom) {
                final int slot = this.getIndexAt(x, y);
                if (slot >= 0) {
                    final long now = Minecraft2.getSystemTime();
                    final boolean doubleClick = slot == this.selectedSlot && now - this.lastClickTime < 250L;
                    this.setSelected(slot, doubleClick, x, y);
                    this.selectedSlot = slot;
                    this.lastClickTime = now;
                } else if (y - this.top + (int) this.scrollOffset - 4 < this.headerHeight) {
                    this.onHeaderClicked(x - (this.left + this.width / 2 - this.getWidth() / 2), y - this.top + (int) this.scrollOffset - 4);
                }
            }
        }
        final int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            this.scrollBy(wheel > 0 ? -this.slotHeight / 2 : this.slotHeight / 2);
        }
    }

    public void update() {
        this.handleMouseInput();
    }

    public void tick() {
        this.handleMouseInput();
    }

    public void handleInput() {
        this.handleMouseInput();
    }
}
