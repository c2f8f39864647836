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
    protected int getSlotCount()
    {
        return this.delegate.getLevel();
    }

    @Override
    protected void onSlotClick(int slot, boolean flag, int x, int y)
    {
        delegate.onToggle(slot, flag, x, y);
    }

    @Override
    protected boolean isSlotSelected(int slot)
    {
        return delegate.isActive(slot);
    }

    @Override
    protected void onReset()
    {
        delegate.reset();
    }

    @Override
    protected void drawSlot(int slot, int x, int y, int h, int mx, int my)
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
    protected int getListHeight()
    {
        return delegate.getMaxValue();
    }

    @Override
    protected int getContentWidth()
    {
        return delegate.getCenterX();
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();

        if (scrollOffset > 0.0F && Mouse.getEventButtonState())
        {
            delegate.onEvent(clipTop, clipBottom, headerOffset, mouseX, slotHeight);
        }
    }

    public void onEntryClick(int x, int y, int height, RenderHelper renderHelper)
    {
        delegate.onHover(x, y, height, renderHelper);
    }


    @Override
    protected void drawEntries(int x, int y, int cursorX, int cursorY)
    {
        int slotCount = this.getSlotCount();

        for (int k = 0; k < slotCount; ++k)
        {
            int currentSlot = y + k * this.slotHeight + this.headerOffset;
            int itemHeight = this.slotHeight - 4;

            // Called for slots lying outside the clipped area
            if (currentSlot > this.clipBottom || currentSlot + itemHeight < this.clipTop)
            {
                this.updateSlotPosition(k, x, currentSlot);
            }

            if (this.hovered)
            {
                if (this.isSlotSelected(k))
                {
                    this.onEntryClick(this.left, currentSlot, itemHeight, RenderHelper.INSTANCE);
                }
            }

            this.drawSlot(k, x, currentSlot, itemHeight, cursorX, cursorY);
        }

    }
}
