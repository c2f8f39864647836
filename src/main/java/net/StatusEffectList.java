/*
 * A read-only list of the items in Registry.pendingEntries for MenuScreen2. Each 10-pixel row
 * shows the entry's text on the left and, right-aligned, its value from the screen's handler
 * formatted by the entry's translate. Selection is turned off, and a click redraws the parent's
 * background.
 */
package net;

class StatusEffectList extends AbstractSlotList {
  final MenuScreen2 parent;

  public StatusEffectList(MenuScreen2 screen,
      Minecraft2 minecraft) {
    super(minecraft, screen.width, screen.height,
        32, screen.height - 64, 10);
    this.parent = screen;
    this.setShowSelection(false);
  }

  @Override
  protected int getEntryCount() {
    return Registry.pendingEntries.size();
  }

  @Override
  protected void setSelected(int slot, boolean shiftDown, int mouseX,
      int mouseY) {
  }

  @Override
  protected boolean isSelected(int slot) {
    return false;
  }

  @Override
  protected int getContentHeight() {
    // This equals the 10-pixel slot height times the row count, so 12 entries give 120 pixels.
    return this.getEntryCount() * 10;
  }

  @Override
  protected void handleClick() {
    this.parent.drawBackground();
  }

  @Override
  protected void drawEntry(int slot, int x, int y, int contentHeight,
      int mouseX, int mouseY) {
    boolean b0 = Item.isFlagSet();
    Achievement achievement =
        (Achievement) Registry.pendingEntries.get(slot);
    // With the flag clear, even slots are white (16777215) and odd ones 0x909090; with it set, the
    // color is just slot % 2.
    this.parent.drawString(MenuScreen2.getFontRenderer(parent),
        achievement.buildComponent().getText(), x + 2,
        y + 1, b0 ? slot % 2 : slot % 2 == 0 ? 16777215 : 9474192);
    String s = achievement.translate(
        MenuScreen2.getHandler(parent).getValue(achievement));
    // Subtracting the text width puts the value's right edge at x + 215 whatever its length.
    this.parent.drawString(MenuScreen2.getFontRenderer(parent), s, x
        + 2 + 213 - MenuScreen2.getFontRenderer(parent).getStringWidth(s), y + 1,
        b0 ? slot % 2 : slot % 2 == 0 ? 16777215 : 9474192);
  }

}
