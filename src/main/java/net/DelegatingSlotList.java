package net;

public class DelegatingSlotList extends AbstractSlotList {

  private final SlotListDelegate delegate;

  public DelegatingSlotList(SlotListDelegate delegate, int width, int height, int top,
      int bottom, int slotHeight) {
    super(Minecraft2.getInstance(), width, height, top, bottom, slotHeight);
    this.delegate = delegate;
  }

  @Override
  protected int getEntryCount() {
    return delegate.getEntryCount();
  }

  @Override
  protected void setSelected(int slot, boolean shiftDown, int mouseX,
      int mouseY) {
    delegate.setSelected(slot, shiftDown, mouseX, mouseY);
  }

  @Override
  protected boolean isSelected(int slot) {
    return delegate.isSelected(slot);
  }

  @Override
  protected void handleClick() {
    delegate.handleClick();
  }

  @Override
  protected void drawEntry(int slot, int x, int y, int contentHeight,
      int mouseX, int mouseY) {
    delegate.drawEntry(slot, x, y, contentHeight, mouseX, mouseY);
  }

  public int getWidth() {
    return this.slotWidth;
  }

  public int getSlotHeight() {
    return this.slotHeight;
  }

  public int getHeaderHeight() {
    return this.headerHeight;
  }

  @Override
  protected int getContentHeight() {
    return delegate.getContentHeight();
  }

  @Override
  protected int getScrollAmount() {
    return delegate.getScrollAmount();
  }

  @Override
  public void handleMouseInput() {
    super.handleMouseInput();
  }

}
