/*
 * Adapts the `AbstractSlotList` scrolling list to a `GaugeWidget`: entry count, content height,
 * width, selection, clicks and row drawing are all forwarded to the delegate. `drawEntries` is
 * overridden to visit every slot. It reports off-screen slots through `updateSlotPosition`, draws
 * a selection highlight before each selected row, then draws the row. Mouse button presses are
 * also forwarded once the list has been scrolled.
 */
package net;

import org.lwjgl.input.Mouse;

public class WrappedSlotList extends AbstractSlotList
{
    private final GaugeWidget delegate;

    public WrappedSlotList(GaugeWidget delegate, int width, int height, int top, int bottom, int slotHeight)
    {
        super(Minecraft2.getInstance(), width, height, top, bottom, slotHeight);
        this.delegate = delegate;
    }

    @Override
    protected int getEntryCount()
    {
        // The number of rows equals the delegate's level.
        return this.delegate.getLevel();
    }

    @Override
    protected void setSelected(int slot, boolean flag, int x, int y)
    {
        delegate.onToggle(slot, flag, x, y);
    }

    @Override
    protected boolean isSelected(int slot)
    {
        return delegate.isActive(slot);
    }

    @Override
    protected void handleClick()
    {
        delegate.reset();
    }

    @Override
    protected void drawEntry(int slot, int x, int y, int h, int mx, int my)
    {
        delegate.drawSegmentAt(slot, x, y, h, mx, my);
    }

    public int getLeft()
    {
        return left;
    }

    public int getTop()
    {
        return top;
    }

    public int getRight()
    {
        return right;
    }

    @Override
    protected int getContentHeight()
    {
        // Scrolling limits come from the delegate's maximum value rather than from the slot count
        // times the slot height.
        return delegate.getMaxValue();
    }

    @Override
    protected int getWidth()
    {
        return delegate.getCenterX();
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();

        // The delegate is notified only after the superclass has handled the event, and only on a
        // button press while the scroll offset is positive.
        if (scrollOffset > 0.0F && Mouse.getEventButtonState())
        {
            delegate.onEvent(top, bottom, headerHeight, mouseX, slotHeight);
        }
    }

    public void onEntryClick(int x, int y, int height, RenderHelper renderHelper)
    {
        delegate.onHover(x, y, height, renderHelper);
    }


    @Override
    protected void drawEntries(int x, int y, int cursorX, int cursorY)
    {
        int slotCount = this.getEntryCount();

        for (int k = 0; k < slotCount; ++k)
        {
            // The slot's y is y + k·slotHeight + headerHeight; for example y=40, slotHeight=24,
            // header 0 and k=2 give 88. The row is drawn 4 pixels shorter than the slot, leaving a
            // gap.
            int currentSlot = y + k * this.slotHeight + this.headerHeight;
            int itemHeight = this.slotHeight - 4;

            // Called for slots lying outside the clipped area
            if (currentSlot > this.bottom || currentSlot + itemHeight < this.top)
            {
                // Slots outside top..bottom are still highlighted and drawn below; this call is
                // only extra.
                this.updateSlotPosition(k, x, currentSlot);
            }

            if (this.showSelection)
            {
                if (this.isSelected(k))
                {
                    // The highlight is drawn before the entry, so the entry appears on top of it.
                    this.onEntryClick(this.left, currentSlot, itemHeight, RenderHelper.INSTANCE);
                }
            }

            this.drawEntry(k, x, currentSlot, itemHeight, cursorX, cursorY);
        }

    }
}
