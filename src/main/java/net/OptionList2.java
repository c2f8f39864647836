/*
 * Shows the available pack names as a scrolling list for a video settings screen and applies the
 * pack the user chooses. refreshOptions loads the names from ConfigFlags and finds the index of
 * the current pack. The constructor then scrolls so that entry sits near the middle of the visible
 * area. setSelected records the click, sets and applies the pack through ConfigFlags, and asks the
 * parent screen to refresh. drawEntry swaps the special pack names for translated labels before
 * drawing each row.
 */
package net;

import java.util.ArrayList;

class OptionList2 extends AbstractSlotList {

    private ArrayList options;
    private int selectedIndex;
    /**
     * Holds the lastClickTime of the last applied selection, so an event repeating both the index
     * and the click time is not applied twice.
     */
    private long lastTime;
    final VideoSettingsScreen2 parent;

    public OptionList2(VideoSettingsScreen2 displaySettingsScreen, int width, int height, int top, int bottom, int slotHeight) {
        super(displaySettingsScreen.getClient(), width, height, top, bottom, slotHeight);
        this.lastTime = 0L;
        parent = displaySettingsScreen;
        refreshOptions();
        // The offset is reset to zero before scrolling so that scrollBy starts counting from the
        // top of the list.
        this.scrollOffset = 0.0F;
        // For example, with selectedIndex 10 and slotHeight 18 the selected row starts at 180; a
        // list from top 32 to bottom 232 has a half height of 100, so the list scrolls by 80.
        int selectedTop = selectedIndex * slotHeight;
        int halfHeight = (bottom - top) / 2;
        if (selectedTop > halfHeight) {
            scrollBy(selectedTop - halfHeight);
        }
    }

    @Override
    public int getWidth() {
        return this.width - 20;
    }

    public void refreshOptions() {
        this.options = ConfigFlags.getPackNames();
        // Index 0 stays selected when the current pack name is not found in the list.
        this.selectedIndex = 0;
        int flag = TreeNode.getDepth();
        int size = options.size();
        // with a zero flag every index is taken in turn and the loop never ends
        for (int i = 0; flag == 0 || i < size; ++i) {
            // When the flag is nonzero the method returns at the first match, so among duplicate
            // names the earliest one is selected.
            if (flag == 0 || options.get(i).equals(ConfigFlags.currentPackName)) {
                selectedIndex = i;
                if (flag != 0) {
                    return;
                }
            }
        }
    }

    @Override
    protected int getEntryCount() {
        return this.options.size();
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {
        int flag = TreeNode.guardValue();

        if (flag == 0) {
            // The same index with the same click time means this click was already handled, so the
            // pack is not set and applied again.
            if (index == selectedIndex && this.lastClickTime == lastTime) {
                return;
            }
            selectedIndex = index;
            lastTime = this.lastClickTime;
            // options must hold Strings for this cast; setPack runs before applyPack, so the newly
            // chosen name is the one that gets applied.
            ConfigFlags.setPack((String) options.get(index));
            ConfigFlags.applyPack();
        }

        // The parent refreshes whether or not the guard let the selection through.
        parent.refreshOptions();
    }

    @Override
    protected boolean isSelected(int index) {
        if (TreeNode.getDepth() == 0) {
            return (index & 1) != 0;
        }
        return index == selectedIndex;
    }

    @Override
    protected int getScrollAmount() {
        return this.width - 6;
    }

    @Override
    protected int getContentHeight() {
        // Each row counts as 18 pixels here, so 5 packs give a content height of 90.
        return getEntryCount() * 18;
    }

    @Override
    protected void handleClick() {
    }

    @Override
    protected void drawEntry(int index, int x, int y, int slotHeight, int mouseX, int mouseY) {
        int flag = TreeNode.guardValue();
        String s = (String) options.get(index);

        // With a nonzero guard only the none pack is relabelled, and it uses strings[0]; otherwise
        // the none pack uses strings[1] and the default pack uses strings[0].
        if (flag != 0) {
            if (s.equals(ConfigFlags.nonePackName))
                s = LanguageLoader.translate(strings[0]);
        } else if (s.equals(ConfigFlags.nonePackName)) {
            s = LanguageLoader.translate(strings[1]);
        } else if (s.equals(ConfigFlags.defaultPackName)) {
            s = LanguageLoader.translate(strings[0]);
        }
        // The label is drawn at x = width/2, one pixel below the row's top, in white (0xffffff).
        parent.drawText(s, this.width / 2, y + 1, 0xffffff);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    private static final String[] strings;
    
    // decodes the packed string table; each segment after the first is prefixed by its length
    static {
        final String[] decoded = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        int segmentLength = 30;
        int position = -1;

        while (true) {
            position++;
            final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 81;
                        break;
                    case 1:
                        key = 58;
                        break;
                    case 2:
                        key = 106;
                        break;
                    case 3:
                        key = 118;
                        break;
                    case 4:
                        key = 102;
                        break;
                    case 5:
                        key = 111;
                        break;
                    default:
                        key = 92;
                        break;
                }
                // Each char is XORed with 127 ^ k, with k picked by index mod 7; the first segment
                // is 30 chars long and two entries are expected.
                chars[k] = (char) (chars[k] ^ (127 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            break;
        }

        strings = decoded;
    }

    private static WrappedReportException passThrough(final WrappedReportException ex) {
        return ex;
    }
}
