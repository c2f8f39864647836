/*
 * Base for a slot list whose header is an underlined, bold title supplied by subclasses through
 * getTitle(). Entries are read from the list given to the constructor, and each is cast to Manager
 * both by getEntry and by getEntryAt.
 */
package net;

import java.util.List;

public abstract class TitledListBase extends SlotListBase {

  protected final Minecraft2 owner;
  protected final List entries;

  public TitledListBase(Minecraft2 parent, int height, int width, List list) {
    super(parent, height, width, 32, width - 55 + 4, 36);
    this.owner = parent;
    this.entries = list;
    this.hasHeader = false;
    // The header is one and a half font lines tall, truncated, so a 9-pixel font gives 13.
    this.setHeader(true, (int) (parent.fontRenderer.fontHeight * 1.5F));
  }

  @Override
  protected void drawHeader(int entryRight, int relativeY, SharedBuffer tess) {
    String s = new StringBuilder().append(ChatFormat.UNDERLINE)
        .append(ChatFormat.BOLD).append(getTitle()).toString();
    // The title is centered over the slot width starting at entryRight, and is never drawn lower
    // than 3 pixels below the list top.
    owner.fontRenderer.drawString(s, entryRight + slotWidth / 2 - owner.fontRenderer.getStringWidth(s) / 2,
        Math.min(this.top + 3, relativeY), 16777215);
  }

  protected abstract String getTitle();

  public List getEntries() {
    return this.entries;
  }

  @Override
  protected int getEntryCount() {
    return this.getEntries().size();
  }

  public Manager getEntry(int slot) {
    return (Manager) this.getEntries().get(slot);
  }

  @Override
  public int getWidth() {
    return this.slotWidth;
  }

  @Override
  protected int getScrollAmount() {
    return this.bottom - 6;
  }

  @Override
  public ListEntry getEntryAt(int slot) {
    return getEntry(slot);
  }

}
