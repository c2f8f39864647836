/*
 * A scrolling list of presets for RecipeBookScreen: the entry count and each row's data come from
 * RecipeBookScreen.getPresets(), and each row draws a framed item icon followed by the entry's
 * name. Selecting a row stores its index, asks the screen to refresh its buttons, then copies the
 * selected preset's label into the screen's search field. Rows are 24 pixels high, and the list
 * runs from y 80 down to 37 pixels above the screen bottom.
 */
package net;

class BlockSlotList extends AbstractSlotList {
  public int selectedIndex = -1;
  final RecipeBookScreen screen;

  public BlockSlotList(RecipeBookScreen screen) {
    super(screen.mc, screen.width, screen.height, 80, screen.height - 37, 24);
    this.screen = screen;
  }

  /**
   * Draws the 18-pixel frame shifted one pixel in, then renders a one-item stack of the given item
   * and damage inside it. Item lighting and normal rescaling are enabled only around that render.
   */
  private void drawItemIcon(int x, int y,
      Item blockIn, int damage) {
    this.drawSlotFrame(x + 1, y + 1);
    GlStateManager.enableRescaleNormal();
    Stack2.enableItemLighting();
    this.screen.itemRenderer.renderSafely(new ItemStack(blockIn, 1, damage), x + 2,
        y + 2);
    Stack2.disableItemLighting();
    GlStateManager.disableRescaleNormal();
  }

  private void drawSlotFrame(int x, int y) {
    this.drawFrameQuad(x, y, 0, 0);
  }

  private void drawFrameQuad(int x, int y,
      int u, int v) {
    // The color is reset to opaque white so the frame texture is not tinted by earlier draws.
    GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    Textures.getManager().load(Draw.texture);
    SharedBuffer tessellator2 = SharedBuffer.getInstance();
    BufferBuilder bufferbuilder = tessellator2.getBuffer();
    // Mode 7 draws one quad, with vertices given bottom-left, bottom-right, top-right, top-left.
    // Texture coordinates are scaled by 0.0078125 (1/128), so with u = 0 the quad samples 0 to
    // 18/128 of the texture width.
    bufferbuilder.begin(7, VertexFormats3.colorOnly);
    bufferbuilder.pos(x + 0, y + 18, (double) this.screen.zLevel)
        .tex((float) ((u + 0) * 0.0078125F),
            (float) ((v + 18) * 0.0078125F))
        .endVertex();
    bufferbuilder.pos(x + 18, y + 18, (double) this.screen.zLevel)
        .tex((float) ((u + 18) * 0.0078125F),
            (float) ((v + 18) * 0.0078125F))
        .endVertex();
    bufferbuilder.pos(x + 18, y + 0, (double) this.screen.zLevel)
        .tex((float) ((u + 18) * 0.0078125F),
            (float) ((v + 0) * 0.0078125F))
        .endVertex();
    bufferbuilder.pos(x + 0, y + 0, (double) this.screen.zLevel)
        .tex((float) ((u + 0) * 0.0078125F),
            (float) ((v + 0) * 0.0078125F))
        .endVertex();
    tessellator2.flush();
  }

  @Override
  protected int getEntryCount() {
    return RecipeBookScreen.getPresets().size();
  }

  @Override
  protected void setSelected(int slot, boolean shiftDown, int mouseX,
      int mouseY) {
    this.selectedIndex = slot;
    this.screen.refreshButtons();
    TextField searchField = RecipeBookScreen.getSearchField(this.screen);
    // The label comes from the index held by the screen's scroll pane, not directly from slot.
    searchField.setText(((Record) RecipeBookScreen.getPresets()
        .get(RecipeBookScreen.getScrollPane(this.screen).selectedIndex)).label);
  }

  @Override
  protected boolean isSelected(int slot) {
    // When Draw.getLabels() returns null, odd slots report selected and even ones do not, whatever
    // selectedIndex holds; otherwise only the stored index counts as selected.
    String[] labels = Draw.getLabels();
    if (labels == null) {
      return (slot & 1) != 0;
    }
    return slot == this.selectedIndex;
  }

  @Override
  protected void handleClick() {
  }

  @Override
  protected void drawEntry(int slot, int x, int y, int contentHeight,
      int mouseX, int mouseY) {
    Record setData = (Record) RecipeBookScreen.getPresets().get(slot);
    this.drawItemIcon(x + 0, y, setData.holder, setData.index);
    // The name starts 23 pixels right of the row (18-pixel frame plus a 5-pixel gap) and 6 pixels
    // down, in white (16777215).
    this.screen.fontRenderer.drawString(setData.name, x + 18 + 5, y + 6, 16777215);
  }

}
