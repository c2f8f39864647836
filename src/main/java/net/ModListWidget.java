/*
 * Builds a fixed array of list rows from a sorted copy of the client's settings entries. A
 * CenteredLabel is inserted before each run of entries that share a key, followed by one
 * ModuleListEntry per entry. While building, it records the widest translated entry name, which
 * other classes read through the static accessors along with the client and screen.
 */
package net;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class ModListWidget
extends BaseEntryList {
    private final OptionsScreen screen;
    private final Minecraft2 client;
    private final ListEntry[] entries;
    private int maxEntryWidth = 0;

    public ModListWidget(OptionsScreen screen, Minecraft2 client) {
        super(client, screen.width, screen.height, 63, screen.height - 32, 20);
        this.screen = screen;
        String[] arrstring = Draw.getStrings();
        this.client = client;
        // Sorting a clone leaves client.settings.entries in its original order.
        RegistryEntry[] sortedList = ArrayUtils.clone(client.settings.entries);
        // The array is sized for every entry plus one label per registered name. For example, keys
        // A, A, B fill label A, two entries, label B, and one entry, which is five slots.
        this.entries = new ListEntry[sortedList.length + RegistryEntry.getNames().size()];
        Arrays.sort(sortedList);
        int count = 0;
        String last = null;
        RegistryEntry[] arrregistryEntry = sortedList;
        int m = arrregistryEntry.length;
        for (int i = 0; i < m; ++i) {
            RegistryEntry toAdd = arrregistryEntry[i];
            String key = toAdd.getKey();
            // Labels only group consecutive equal keys, so the grouping relies on the sort placing
            // entries with equal keys next to each other.
            boolean sameKey = key.equals(last);
            // A label is inserted whenever the key group changes
            if (arrstring != null && !sameKey) {
                last = key;
                this.entries[count++] = new CenteredLabel(this, key);
            }
            // This is the width of the translated name in the client's font; the largest width
            // seen becomes maxEntryWidth.
            int length = client.fontRenderer.getStringWidth(TranslationHolder.translate(toAdd.getName(), new Object[0]));
            if (arrstring != null) {
                if (length > this.maxEntryWidth) {
                    this.maxEntryWidth = length;
                }
                this.entries[count++] = new ModuleListEntry(this, toAdd, null);
            }
        }
    }

    @Override
    protected int getEntryCount() {
        return this.entries.length;
    }

    @Override
    public ListEntry getEntry(int n) {
        return this.entries[n];
    }

    @Override
    protected int getScrollAmount() {
        return super.getScrollAmount() + 15;
    }

    @Override
    public int getWidth() {
        return super.getWidth() + 32;
    }

    static Minecraft2 getClient(ModListWidget modListWidget) {
        return modListWidget.client;
    }

    static OptionsScreen getScreenInfo(ModListWidget modListWidget) {
        return modListWidget.screen;
    }

    static int getMaxEntryWidth(ModListWidget modListWidget) {
        return modListWidget.maxEntryWidth;
    }
}
