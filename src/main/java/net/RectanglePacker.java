package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RectanglePacker {
    private final int level;
    private final Set items = Sets.newHashSetWithExpectedSize(256);
    private final List shelves = Lists.newArrayListWithCapacity(256);
    private int offsetX;
    private int offsetY;
    private final int maxWidth;
    private final int maxHeight;
    private final boolean growable;
    private final int spacing;
    private static final String name;
    private static final String[] messages;

    public RectanglePacker(int maxWidth, int maxHeight, boolean growable, int spacing, int level) {
        this.level = level;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.growable = growable;
        this.spacing = spacing;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public void addRect(Sprite rect) {
        int[] flags = ResourceManager.getFlags();
        ScaledSpriteEntry entry = new ScaledSpriteEntry(rect, level);
        try {
            if (flags == null) {
                return;
            }

            if (this.spacing > 0) {
                entry.setScaleFactor(this.spacing);
            }
        } catch (ConfigException ex) {
            throw rethrowable(ex);
        }

        this.items.add(entry);
    }

    public void pack() {
        ScaledSpriteEntry[] sprites = (ScaledSpriteEntry[]) this.items.toArray(new ScaledSpriteEntry[this.items.size()]);
        int[] flags = ResourceManager.getFlags();
        Arrays.sort(sprites);
        ScaledSpriteEntry[] entries = sprites;
        int len = sprites.length;
        int i = 0;

        // without flags the first entry is taken before the bounds check
        for (boolean checkBound = flags != null; !checkBound || i < len; checkBound = true) {
            ScaledSpriteEntry entry = entries[i];
            if (!this.tryInsert(entry)) {
                String errorMessage = String.format(messages[1], entry.getSprite().getSpriteName(), entry.getSprite().getWidth2(), entry.getSprite().getHeight2(), this.offsetX, this.offsetY, this.maxWidth, this.maxHeight);
                throw new ConfigException(entry, errorMessage);
            }

            ++i;
        }

        if (flags != null) {
            if (!this.growable) {
                return;
            }

            this.offsetX = MathHelper.nextPowerOfTwo(this.offsetX);
        }

        this.offsetY = MathHelper.nextPowerOfTwo(this.offsetY);
    }

    public List collect() {
        int[] flags = ResourceManager.getFlags();
        ArrayList slots = Lists.newArrayList();
        Iterator shelfIterator = this.shelves.iterator();
        boolean checkNext = flags != null;

        while (true) {
            Object current;
            if (checkNext) {
                if (shelfIterator.hasNext()) {
                    checkNext = false;
                    continue;
                }

                current = Lists.newArrayList();
                if (flags != null) {
                    Iterator slotIterator = slots.iterator();
                    while (slotIterator.hasNext()) {
                        Shelf shelf = (Shelf) slotIterator.next();
                        ScaledSpriteEntry spriteEntry = shelf.getEntry();
                        Sprite sprite = spriteEntry.getSprite();
                        sprite.setBounds(this.offsetX, this.offsetY, shelf.getX(), shelf.getY(), spriteEntry.isInverted());
                        ((ArrayList) current).add(sprite);
                    }

                    return (List) current;
                }
            } else {
                current = shelfIterator.next();
            }

            ((Shelf) current).fillInto(slots);
            checkNext = true;
        }
    }

    private static int ceilShift(int value, int shift) {
        int[] flags = ResourceManager.getFlags();

        try {
            int i = value >> shift;
            int j = value & (1 << shift) - 1;
            if (flags != null) {
                j = j == 0 ? 0 : 1;
            }

            return i + j << shift;
        } catch (ConfigException ex) {
            throw rethrowable(ex);
        }
    }

    private boolean tryInsert(ScaledSpriteEntry entry) {
        int[] flags = ResourceManager.getFlags();

        int i = 0;
        boolean checkBound = flags != null;

        while (true) {
            boolean inserted;
            if (checkBound) {
                if (i < this.shelves.size()) {
                    checkBound = false;
                    continue;
                }

                inserted = this.placeRect(entry);
                if (flags != null) {
                    return inserted;
                }
            } else {
                inserted = ((Shelf) this.shelves.get(i)).tryInsert(entry);
            }

            if (flags != null) {
                if (inserted) {
                    return true;
                }

                // retry the same shelf with the entry turned
                entry.toggle();
                inserted = ((Shelf) this.shelves.get(i)).tryInsert(entry);
            }

            if (inserted) {
                return true;
            }

            entry.toggle();
            ++i;
            checkBound = true;
        }
    }

    private boolean placeRect(ScaledSpriteEntry entry) {
        int[] flags = ResourceManager.getFlags();
        int i = Math.min(entry.getScaledHeight(), entry.getScaledWidth());

        if (flags == null) {
            // without flags the new shelf always goes along the x axis
            int grow = this.growable ? 1 : 0;
            int i2 = Math.max(entry.getScaledHeight(), entry.getScaledWidth());
            if (MathHelper.nextPowerOfTwo(grow + i2) > grow) {
                return false;
            }

            if (grow == 0) {
                this.offsetY = entry.getScaledWidth();
            }

            Shelf shelf = new Shelf(this.offsetX, 0, entry.getScaledHeight(), this.offsetY);
            this.offsetX += entry.getScaledHeight();
            shelf.tryInsert(entry);
            this.shelves.add(shelf);
            return true;
        }

        boolean empty = this.offsetX == 0 && this.offsetY == 0;
        boolean horizontal;
        if (this.growable) {
            int i1 = MathHelper.nextPowerOfTwo(this.offsetX);
            int j1 = MathHelper.nextPowerOfTwo(this.offsetY);
            int k1 = MathHelper.nextPowerOfTwo(this.offsetX + i);
            int l1 = MathHelper.nextPowerOfTwo(this.offsetY + i);
            boolean fitsWidth = k1 <= this.maxWidth;
            boolean fitsHeight = l1 <= this.maxHeight;
            if (!fitsWidth && !fitsHeight) {
                return false;
            }

            boolean widthGrows = i1 != k1;
            boolean heightGrows = j1 != l1;
            if (widthGrows ^ heightGrows) {
                horizontal = !widthGrows;
            } else {
                horizontal = fitsWidth && i1 <= j1;
            }
        } else {
            boolean fitsWidth = this.offsetX + i <= this.maxWidth;
            boolean fitsHeight = this.offsetY + i <= this.maxHeight;
            if (!fitsWidth && !fitsHeight) {
                return false;
            }

            horizontal = fitsWidth && (empty || this.offsetX <= this.offsetY);
        }

        int i2 = Math.max(entry.getScaledHeight(), entry.getScaledWidth());
        int l = horizontal ? this.offsetX : this.offsetY;
        int k2 = horizontal ? this.maxWidth : this.maxHeight;
        if (MathHelper.nextPowerOfTwo(l + i2) > k2) {
            return false;
        }

        Shelf shelf;
        if (horizontal) {
            if (entry.getScaledHeight() > entry.getScaledWidth()) {
                entry.toggle();
            }

            if (this.offsetY == 0) {
                this.offsetY = entry.getScaledWidth();
            }

            shelf = new Shelf(this.offsetX, 0, entry.getScaledHeight(), this.offsetY);
            this.offsetX += entry.getScaledHeight();
        } else {
            shelf = new Shelf(0, this.offsetY, this.offsetX, entry.getScaledWidth());
            this.offsetY += entry.getScaledWidth();
        }

        shelf.tryInsert(entry);
        this.shelves.add(shelf);
        return true;
    }

    static int alignUp(int value, int shift) {
        return ceilShift(value, shift);
    }

    private static ConfigException rethrowable(ConfigException ex) {
        return ex;
    }

    static {
        String[] s = new String[2];
        int count = 0;
        String encoded = "";
        int length = "".length();
        char chunkLength = '\u000b';
        int index = -1;

        while (true) {
            index++;
            char[] chars = encoded.substring(index, index + chunkLength).toCharArray();

            for (int pos = 0; chars.length > pos; ++pos) {
                char c0;
                switch (pos % 7) {
                    case 0:
                        c0 = 41;
                        break;
                    case 1:
                        c0 = 42;
                        break;
                    case 2:
                        c0 = 86;
                        break;
                    case 3:
                        c0 = 104;
                        break;
                    case 4:
                        c0 = 49;
                        break;
                    case 5:
                        c0 = 70;
                        break;
                    default:
                        c0 = 84;
                }

                chars[pos] = (char) (chars[pos] ^ (80 ^ c0));
            }

            s[count++] = (new String(chars)).intern();
            if ((index += chunkLength) >= length) {
                break;
            }

            // the next chunk length is stored in front of the chunk
            chunkLength = encoded.charAt(index);
        }

        messages = s;
        name = messages[0];
    }
}
