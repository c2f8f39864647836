/*
 * Collects SideButton entries and draws them stacked upward from the bottom-right corner of a
 * ranged source's area, then drops every entry that reports isActive. Either addEntry overload
 * appends to the list, and getEntries returns that same list. The static tag is set to an empty
 * string when none was set, and a null tag changes how layout walks the list.
 */
package net;

import java.util.ArrayList;
import java.util.Iterator;

public class Notifier
{
    private static String tag;
    private final ArrayList entries;
    
    static {
        if (getTag() == null) {
            setTag("");
        }
    }
    
    public Notifier() {
        this.entries = new ArrayList();
    }
    
    public void addEntry(final String s, final LogLevel level) {
        this.entries.add(new SideButton(s, level));
    }
    
    public void addEntry(final String s, final int i, final LogLevel level) {
        this.entries.add(new SideButton(s, i, level));
    }
    
    public ArrayList getEntries() {
        return this.entries;
    }
    
    public void layout(final RangedSource source) {
        final String tag = getTag();
        int n = 0;
        final Iterator iterator = this.entries.iterator();
        // Without a tag the first hasNext check and the final cleanup are skipped
        boolean checkNext = tag != null;
        while (true) {
            final Object next;
            // checkNext alternates with drawing: a true value tests hasNext, and if entries remain
            // it flips to false so the next pass fetches and draws one entry.
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                next = this.entries;
                if (tag != null) {
                    // Removal waits until every entry is drawn, because removing while the
                    // ArrayList iterator is live would throw ConcurrentModificationException.
                    this.entries.removeIf(entry -> ((SideButton)entry).isActive());
                    return;
                }
            }
            else {
                next = iterator.next();
            }
            final SideButton sideButton = (SideButton)next;
            // Each button sits 4 units in from the right and bottom edges, and each earlier row
            // lifts it by its own height plus 4. With an area height of 240 and a button height of
            // 20, y is 216 for the first and 192 for the second.
            final int n4 = source.getSource().getWidth() - sideButton.getWidth() - 4;
            final int n5 = source.getSource().getHeight() - sideButton.getHeight() - (n * (sideButton.getHeight() + 4) + 4);
            sideButton.draw(n4, n5);
            ++n;
            checkNext = true;
        }
    }
    
    public static void setTag(final String tag) {
        Notifier.tag = tag;
    }
    
    public static String getTag() {
        return Notifier.tag;
    }
}
