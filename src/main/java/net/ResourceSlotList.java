/*
 * A read-only list of entity counts for MenuScreen2. When Item.isFlagSet() is false, the
 * constructor walks EntityList.idToSpawnData and keeps the entries for which the screen's handler
 * reports a positive value in either of two fields. Each row shows the entity's translated name
 * plus two translated lines built from those values. Rows are four font lines tall, selection is
 * turned off, and a click redraws the parent's background. Translation keys come from a string
 * table decoded once in the static initializer.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class ResourceSlotList extends AbstractSlotList {
  private final List items = Lists.newArrayList();
  final MenuScreen2 parent;
  private static final String[] labels;
  static {
    // decodes the string table in two passes with their own keys
    String[] strs = new String[6];
    int a = 0;
    String s = "";
    int max = s.length();
    int mod = 5;
    int min = -1;
    int n = 118;
    boolean last = false;
    while (true) {
      min++;
      char[] c = s.substring(min, min + mod).toCharArray();
      for (int i = 0; i < c.length; i++) {
        int w;
        switch (i % 7) {
          case 0:
            w = 28;
            break;
          case 1:
            w = 39;
            break;
          case 2:
            w = 40;
            break;
          case 3:
            w = 88;
            break;
          case 4:
            w = 82;
            break;
          case 5:
            w = 112;
            break;
          default:
            w = 72;
            break;
        }
        c[i] = (char) (c[i] ^ (n ^ w));
      }
      String fs = new String(c);
      fs = fs.intern();
      strs[a++] = fs;
      min += mod;
      if (min < max) {
        mod = s.charAt(min);
        continue;
      }
      if (last) {
        break;
      }
      s = "";
      max = s.length();
      mod = 24;
      min = -1;
      n = 107;
      last = true;
    }
    labels = strs;
  }

  public ResourceSlotList(MenuScreen2 screen,
      Minecraft2 mcIn) {
    super(mcIn, screen.width, screen.height, 32,
        screen.height - 64, MenuScreen2.getFontRenderer(screen).fontHeight * 4);
    this.parent = screen;
    final boolean b0 = Item.isFlagSet();
    this.setShowSelection(false);
    Iterator iterator = EntityList.idToSpawnData.values().iterator();
    // with the flag set, entries are read without being collected
    boolean b = !b0;
    while (true) {
      if (b && !iterator.hasNext()) {
        if (!b0) {
          break;
        }
        continue;
      }
      Point3i entrver = (Point3i) iterator.next();
      int j = MenuScreen2.getHandler(screen).getValue(entrver.lazyFirst);
      // An entry is kept when either value is positive, so entities with both values at zero stay
      // out of the list; for example, values 0 and 3 keep the entry.
      if (!b0 && (j > 0
          || MenuScreen2.getHandler(screen).getValue(entrver.lazySecond) > 0)) {
        this.items.add(entrver);
      }
      b = true;
    }
  }

  @Override
  protected int getEntryCount() {
    return this.items.size();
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
    // Matches the slot height given to the constructor, so scrolling covers exactly every row; 10
    // entries with a 9-pixel font give 360 pixels.
    return this.getEntryCount() * MenuScreen2.getFontRenderer(parent).fontHeight * 4;
  }

  @Override
  protected void handleClick() {
    this.parent.drawBackground();
  }

  @Override
  protected void drawEntry(int slot, int x, int y, int contentHeight,
      int mouseX, int mouseY) {
    Point3i p = (Point3i) this.items.get(slot);
    boolean b0 = Item.isFlagSet();
    // The entity name is looked up by p.width and wrapped between two table strings before
    // translation. The result is inserted into both count lines.
    String s = TranslationHolder.translate(new StringBuilder(labels[2])
        .append(EntityList.getNameById(p.width)).append(labels[0])
        .toString());
    int j = MenuScreen2.getHandler(this.parent).getValue(p.lazyFirst);
    int k = MenuScreen2.getHandler(this.parent).getValue(p.lazySecond);
    String s1 = TranslationHolder.translate(labels[1], j, s);
    String s2 = TranslationHolder.translate(labels[3], s, k);
    // When the flag is clear, a zero first value switches the first line to its own key. The
    // second line switches when its value is zero, and with the flag set that value is the first
    // one.
    if (j == 0 && !b0) {
      s1 = TranslationHolder.translate(labels[5], s);
    }
    if ((b0 ? j : k) == 0) {
      s2 = TranslationHolder.translate(labels[4], s);
    }
    // The name is drawn 10 pixels left of the count lines, which sit one and two font lines below
    // it.
    this.parent.drawString(MenuScreen2.getFontRenderer(parent), s, x + 2 - 10,
        y + 1, 16777215);
    // With the flag clear, a zero value is drawn in 6316128 (0x606060) and a positive one in
    // 9474192 (0x909090); with the flag set, the raw value itself is passed as the color.
    this.parent.drawString(MenuScreen2.getFontRenderer(parent), s1, x + 2,
        y + 1 + MenuScreen2.getFontRenderer(parent).fontHeight,
        b0 ? j : j == 0 ? 6316128 : 9474192);
    this.parent.drawString(MenuScreen2.getFontRenderer(parent), s2, x + 2,
        y + 1 + MenuScreen2.getFontRenderer(parent).fontHeight * 2,
        b0 ? k : k == 0 ? 6316128 : 9474192);
  }

}
