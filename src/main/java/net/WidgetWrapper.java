/*
 * Exposes a slot list through a small widget API. The constructor builds a DelegatingSlotList that
 * holds a reference to this wrapper, and the size, state, value and reset calls pass straight to
 * it. The drawing, click and change hooks are empty and the query hooks return fixed values, so
 * subclasses supply the behaviour.
 */
package net;

public class WidgetWrapper
{
    private final DelegatingSlotList delegate;

    public WidgetWrapper(int width, int height, int depth, int selection, int xCoord) {
        this.delegate = new DelegatingSlotList(this, width, height, depth, selection, xCoord);
    }

    public void update(int mx, int my, float partialTicks) {
        this.delegate.update(mx, my, partialTicks);
    }

    public int getWidth() {
        return this.delegate.getSlotWidth();
    }

    public int getHeight() {
        return this.delegate.getSlotHeight();
    }

    /**
     * Reports the delegate's header height, not a horizontal position.
     */
    public int getX() {
        return this.delegate.getHeaderHeight();
    }

    protected void drawWidget(int entryID, int insideLeft, int yPos, int baseY, RenderHelper helper, int mouseXIn, int mouseYIn) {}

    public void drawWidget(int widgetID, int width, int x, int y, int baseX, int baseY) {
        // Supplies RenderHelper.INSTANCE and passes baseX and baseY into the hook's last two
        // parameters.
        this.drawWidget(widgetID, width, x, y, RenderHelper.INSTANCE, baseX, baseY);
    }

    public int getValue() {
        return 0;
    }

    public void onChange(int value, boolean adding, int selectedSlot, int selectedBase) {}

    public boolean isActive(int slotIdx) {
        return false;
    }

    public void onClick() {}

    public int getMin() {
        return 0;
    }

    public int getCenterX() {
        // Half the slot width plus a fixed 124, so a 200-wide slot gives 224.
        return this.delegate.getSlotWidth() / 2 + 124;
    }

    public void reset() {
        // Resetting runs the delegate's mouse input handling.
        this.delegate.handleMouseInput();
    }

    public void setValue(int selectedWidget) {
        this.delegate.setValue(selectedWidget);
    }

    public int getState() {
        return this.delegate.getState();
    }

    protected void drawBackground(int scrubberId, int backgroundId, int offsetX, int offsetY) {}
}
