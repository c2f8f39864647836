package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class OptionList
extends AbstractSlotList {
    final MenuScreen2 drawer;
    protected int pressedSlot = -1;
    protected List entries;
    protected Comparator comparator;
    protected int selectedIndex = -1;
    protected int hoverRow;
    protected Achievement[][] columns;
    private static final String[] STRINGS;

    protected OptionList(MenuScreen2 menuScreen2, Minecraft2 minecraft) {
        super(minecraft, menuScreen2.width, menuScreen2.height, 32, menuScreen2.height - 64, 20);
        this.drawer = menuScreen2;
        this.setShowSelection(false);
        this.setHeader(true, 20);
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void handleClick() {
        this.drawer.drawDefaultBackground();
    }

    @Override
    protected void drawHeader(int x, int y, SharedBuffer sharedBuffer) {
        if (!Mouse.isButtonDown(0)) {
            this.pressedSlot = -1;
        }
        // A pressed column button uses the sprite at v = 0, a released one the sprite at v = 18.
        if (this.pressedSlot == 0) {
            MenuScreen2.drawTexturedQuadFor(this.drawer, x + 115 - 18, y + 1, 0, 0);
        } else {
            MenuScreen2.drawTexturedQuadFor(this.drawer, x + 115 - 18, y + 1, 0, 18);
        }
        if (this.pressedSlot == 1) {
            MenuScreen2.drawTexturedQuadFor(this.drawer, x + 165 - 18, y + 1, 0, 0);
        } else {
            MenuScreen2.drawTexturedQuadFor(this.drawer, x + 165 - 18, y + 1, 0, 18);
        }
        if (this.pressedSlot == 2) {
            MenuScreen2.drawTexturedQuadFor(this.drawer, x + 215 - 18, y + 1, 0, 0);
        } else {
            MenuScreen2.drawTexturedQuadFor(this.drawer, x + 215 - 18, y + 1, 0, 18);
        }
        if (this.selectedIndex == -1) {
            return;
        }
        int column = 79;
        if (this.selectedIndex == 1) {
            column = 129;
        } else if (this.selectedIndex == 2) {
            column = 179;
        }
        MenuScreen2.drawTexturedQuadFor(this.drawer, x + column, y + 1, 18 + (this.hoverRow == 1 ? 18 : 0), 0);
    }

    @Override
    protected void onHeaderClicked(int x, int y) {
        this.pressedSlot = -1;
        if (x >= 79 && x < 115) {
            this.pressedSlot = 0;
        } else if (x >= 129 && x < 165) {
            this.pressedSlot = 1;
        } else if (x >= 179 && x < 215) {
            this.pressedSlot = 2;
        }
        if (this.pressedSlot < 0) {
            return;
        }
        this.setSelection(this.pressedSlot);
        this.minecraft.getSoundHandler().queueEvent(ScaledSprite.ofScaled(new ResourceKey2(STRINGS[1]), 1.0f));
    }

    @Override
    protected final int getEntryCount() {
        return this.entries.size();
    }

    protected final ItemStat getEntry(int index) {
        return (ItemStat)this.entries.get(index);
    }

    protected abstract String getLabel(int column);

    // Lists the entries of the source that hold a count in one of the columns' tables, sorted by the comparator.
    protected void listEntries(List source, Achievement[][] columns, Comparator comparator) {
        this.columns = columns;
        this.entries = new ArrayList();
        for (Object entry : source) {
            int id = Item.getIdOf(((ItemStat)entry).getItem());
            for (Achievement[] column : columns) {
                if (column[id] != null && MenuScreen2.getHandler(this.drawer).getValue(column[id]) > 0) {
                    this.entries.add(entry);
                    break;
                }
            }
        }
        this.comparator = comparator;
        Collections.sort(this.entries, comparator);
    }

    // The entry's icon where its tooltip is looked up, each column's value right-aligned at its header button.
    @Override
    protected void drawEntry(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        Item item = this.getEntry(slot).getItem();
        MenuScreen2.drawBoxFor(this.drawer, x + 40, y, item);
        for (int column = 0; column < this.columns.length; column++) {
            this.drawStatValue(this.columns[column][Item.getIdOf(item)], x + 115 + column * 50, y, slot % 2 == 0);
        }
    }

    // Draws the value right-aligned so that it ends at x.
    protected void drawStatValue(Achievement achievement, int x, int y, boolean highlighted) {
        String string = "";
        if (achievement != null) {
            string = achievement.format(MenuScreen2.getHandler(this.drawer).getValue(achievement));
        }
        this.drawer.drawString(MenuScreen2.getFontRenderer(this.drawer), string, x - MenuScreen2.getFontRenderer(this.drawer).getStringWidth(string), y + 5, highlighted ? 0xFFFFFF : 0x909090);
    }

    @Override
    protected void drawTooltips(int mouseX, int mouseY) {
        if (mouseY < this.top || mouseY > this.bottom) {
            return;
        }
        int index = this.getIndexAt(mouseX, mouseY);
        int left = this.width / 2 - 92 - 16;
        if (index >= 0) {
            if (mouseX < left + 40 || mouseX > left + 40 + 20) {
                return;
            }
            this.drawEntryText(this.getEntry(index), mouseX, mouseY);
            return;
        }
        String string;
        if (mouseX >= left + 115 - 18 && mouseX <= left + 115) {
            string = this.getLabel(0);
        } else if (mouseX >= left + 165 - 18 && mouseX <= left + 165) {
            string = this.getLabel(1);
        } else if (mouseX >= left + 215 - 18 && mouseX <= left + 215) {
            string = this.getLabel(2);
        } else {
            return;
        }
        if ((string = ("" + TranslationHolder.translate(string, new Object[0])).trim()).length() <= 0) return;
        int textX = mouseX + 12;
        int textY = mouseY - 12;
        this.drawer.drawGradientRect((double)(textX - 3), (double)(textY - 3), (double)(textX + MenuScreen2.getFontRenderer(this.drawer).getStringWidth(string) + 3), (double)(textY + 8 + 3), -1073741824, -1073741824);
        MenuScreen2.getFontRenderer(this.drawer).drawStringWithShadow(string, (float)textX, (float)textY, -1);
    }

    protected void drawEntryText(ItemStat entry, int mouseX, int mouseY) {
        if (entry == null) {
            return;
        }
        Item item = entry.getItem();
        ItemStack itemStack = new ItemStack(item);
        String string = itemStack.getUnlocalizedName() + STRINGS[0];
        if ((string = ("" + TranslationHolder.translate(string, new Object[0])).trim()).length() <= 0) return;
        int textX = mouseX + 12;
        int textY = mouseY - 12;
        this.drawer.drawGradientRect((double)(textX - 3), (double)(textY - 3), (double)(textX + MenuScreen2.getFontRenderer(this.drawer).getStringWidth(string) + 3), (double)(textY + 8 + 3), -1073741824, -1073741824);
        MenuScreen2.getFontRenderer(this.drawer).drawStringWithShadow(string, (float)textX, (float)textY, -1);
    }

    // Cycles the sort state: a new column is selected first, then reversed, then cleared.
    protected void setSelection(int column) {
        if (column != this.selectedIndex) {
            this.selectedIndex = column;
            this.hoverRow = -1;
        } else if (this.hoverRow == -1) {
            this.hoverRow = 1;
        } else {
            this.selectedIndex = -1;
            this.hoverRow = 0;
        }
        Collections.sort(this.entries, this.comparator);
    }

    static {
        String[] strings = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0005';
        int position = -1;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 14;
                        break;
                    case 1:
                        key = 110;
                        break;
                    case 2:
                        key = 24;
                        break;
                    case 3:
                        key = 126;
                        break;
                    case 4:
                        key = 4;
                        break;
                    case 5:
                        key = 96;
                        break;
                    default:
                        key = 100;
                        break;
                }
                chars[i] = (char)(chars[i] ^ (31 ^ key));
            }
            strings[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            break;
        }
        STRINGS = strings;
    }
}
