// Stand-in for the host game engine's scrolling list behind a delegated list widget (not rebuilt here): the list's
// hooks are handed on to the widget.
package net;

public class WidgetCore extends AbstractSlotList {
    private final Widget widget;

    public WidgetCore(Widget widget, int width, int height, int top, int bottom, int slotHeight) {
        super(Minecraft2.getInstance(), width, height, top, bottom, slotHeight);
        this.widget = widget;
    }

    @Override
    protected int getEntryCount() {
        return this.widget.getValue();
    }

    @Override
    protected void setSelected(int slot, boolean doubleClick, int mouseX, int mouseY) {
        this.widget.onChange(slot, doubleClick, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(int slot) {
        return this.widget.canSelect(slot);
    }

    @Override
    protected void handleClick() {
        this.widget.tick();
    }

    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        this.widget.draw(slot, x, y, slotHeight, mouseX, mouseY);
    }

    @Override
    protected int getContentHeight() {
        return this.widget.getOffset();
    }

    @Override
    protected int getScrollAmount() {
        return this.widget.getCenter();
    }

    public void setAmount(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }

    public int getHeight() {
        return this.height;
    }

    public int getScale() {
        return this.slotHeight;
    }

    public int getScroll() {
        return (int) this.scrollOffset;
    }
}
