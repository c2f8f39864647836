/*
 * A slot list that hands its list callbacks to a WidgetWrapper: the entry count, selection,
 * selected state, clicks, row drawing, content height and scroll amount all come from the
 * delegate, so this class keeps no entry data of its own. It also exposes the inherited slot
 * width, slot height and header height through public getters.
 */
package net;

public class DelegatingSlotList extends AbstractSlotList {

  private final WidgetWrapper delegate;

  public DelegatingSlotList(WidgetWrapper delegate, int width, int height, int top,
      int bottom, int slotHeight) {
    // Takes the shared Minecraft2 instance instead of receiving one as a parameter.
    super(Minecraft2.getInstance(), width, height, top, bottom, slotHeight);
    this.delegate = delegate;
  }

  @Override
  protected int getEntryCount() {
    return delegate.getValue();
  }

  @Override
  protected void setSelected(int slot, boolean shiftDown, int mouseX,
      int mouseY) {
    delegate.onChange(slot, shiftDown, mouseX, mouseY);
  }

  @Override
  protected boolean isSelected(int slot) {
    return delegate.isActive(slot);
  }

  @Override
  protected void handleClick() {
    delegate.onClick();
  }

  @Override
  protected void drawEntry(int slot, int x, int y, int contentHeight,
      int mouseX, int mouseY) {
    delegate.drawWidget(slot, x, y, contentHeight, mouseX, mouseY);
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
    return delegate.getMin();
  }

  @Override
  protected int getScrollAmount() {
    return delegate.getCenterX();
  }

  @Override
  public void handleMouseInput() {
    super.handleMouseInput();
  }

}
