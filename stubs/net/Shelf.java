// Stand-in for the host game engine's atlas slot (not rebuilt here): a rectangle that holds one sprite entry or is split into sub-slots.
package net;

import java.util.ArrayList;
import java.util.List;

public class Shelf {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private List<Shelf> subSlots;
    private ScaledSpriteEntry entry;

    public Shelf(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public ScaledSpriteEntry getEntry() {
        return this.entry;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public boolean tryInsert(ScaledSpriteEntry candidate) {
        if (this.entry != null) {
            return false;
        }
        final int entryWidth = candidate.getScaledWidth();
        final int entryHeight = candidate.getScaledHeight();
        if (entryWidth > this.width || entryHeight > this.height) {
            return false;
        }
        if (entryWidth == this.width && entryHeight == this.height) {
            this.entry = candidate;
            return true;
        }
        if (this.subSlots == null) {
            this.subSlots = new ArrayList<Shelf>(1);
            this.subSlots.add(new Shelf(this.x, this.y, entryWidth, entryHeight));
            final int restWidth = this.width - entryWidth;
            final int restHeight = this.height - entryHeight;
            if (restWidth > 0) {
                this.subSlots.add(new Shelf(this.x + entryWidth, this.y, restWidth, entryHeight));
            }
            if (restHeight > 0) {
                this.subSlots.add(new Shelf(this.x, this.y + entryHeight, this.width, restHeight));
            }
        }
        for (Shelf slot : this.subSlots) {
            if (slot.tryInsert(candidate)) {
                return true;
            }
        }
        return false;
    }

    public void fillInto(ArrayList<Shelf> slots) {
        if (this.entry != null) {
            slots.add(this);
        } else if (this.subSlots != null) {
            for (Shelf slot : this.subSlots) {
                slot.fillInto(slots);
            }
        }
    }
}
