package net;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class WidgetContainer
{
    protected LinkedList children = new LinkedList();
    protected BoundingBox layout;
    private int width;
    private int height;
    private static final String[] keys;
    
    public WidgetContainer() {
    }
    
    public WidgetContainer(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
    
    public BoundingBox getLayout() {
        return this.layout;
    }
    
    public LinkedList getChildren() {
        return this.children;
    }
    
    public void update(final World world, final Random random, final BoundingBox boundingBox) {
        final String stringKey = BoundedPiece.getStringKey();
        final Iterator<BoundedPiece> iterator = (Iterator<BoundedPiece>)this.children.iterator();
        if (stringKey == null) {
            while (iterator.hasNext()) {
                final BoundedPiece boundedPiece = iterator.next();
                if (boundedPiece.getBounds().intersectsWith(boundingBox)) {
                    final boolean generateInBounds = boundedPiece.generateInBounds(world, random, boundingBox);
                    if (!generateInBounds) {
                        iterator.remove();
                    }
                }
            }
            return;
        }
        // With a key set, pieces are only walked; an exhausted iterator is waited on after a miss.
        while (true) {
            final BoundedPiece boundedPiece = iterator.next();
            if (!boundedPiece.getBounds().intersectsWith(boundingBox)) {
                while (!iterator.hasNext()) {
                }
            }
        }
    }
    
    protected void init() {
        final String stringKey = BoundedPiece.getStringKey();
        this.layout = BoundingBox.createEmpty();
        final Iterator<BoundedPiece> iterator = (Iterator<BoundedPiece>)this.children.iterator();
        // With a key set, the first piece is taken without checking for one.
        if (stringKey != null) {
            this.layout.expandTo(iterator.next().getBounds());
        }
        while (iterator.hasNext()) {
            final BoundedPiece boundedPiece = iterator.next();
            this.layout.expandTo(boundedPiece.getBounds());
        }
    }
    
    public CompoundTag save(final int chunkX, final int chunkZ) {
        final CompoundTag compoundTag = new CompoundTag();
        final String stringKey = BoundedPiece.getStringKey();
        compoundTag.putString(WidgetContainer.keys[6], ComponentRegistry.nameOf(this));
        compoundTag.putInt(WidgetContainer.keys[3], chunkX);
        compoundTag.putInt(WidgetContainer.keys[1], chunkZ);
        compoundTag.putIntArray(WidgetContainer.keys[5], this.layout.toIntArray());
        final ListTag list = new ListTag();
        final Iterator<BoundedPiece> iterator = (Iterator<BoundedPiece>)this.children.iterator();
        if (stringKey != null) {
            list.add(iterator.next().toTag());
        }
        while (iterator.hasNext()) {
            list.add(iterator.next().toTag());
        }
        compoundTag.put(WidgetContainer.keys[2], list);
        this.onSave(compoundTag);
        if (stringKey != null) {
            // With a key set, the tag itself is treated as a piece, which fails the cast.
            list.add(((BoundedPiece)(Object)compoundTag).toTag());
        }
        return compoundTag;
    }
    
    public void onSave(final CompoundTag compoundTag) {
    }
    
    public void load(final World world, final CompoundTag compoundTag) {
        final String stringKey = BoundedPiece.getStringKey();
        this.width = compoundTag.getInt(WidgetContainer.keys[7]);
        this.height = compoundTag.getInt(WidgetContainer.keys[8]);
        String s = WidgetContainer.keys[0];
        if (stringKey == null) {
            if (compoundTag.hasKey(s)) {
                this.layout = new BoundingBox(compoundTag.getIntArray(WidgetContainer.keys[0]));
            }
            s = WidgetContainer.keys[4];
        }
        final ListTag list2 = compoundTag.getList(s, 10);
        int compound = 0;
        if (stringKey == null) {
            while (compound < list2.size()) {
                this.children.add(ComponentRegistry.createBoundedPiece(list2.getCompound(compound), world));
                ++compound;
            }
            this.onLoad(compoundTag);
            return;
        }
        // With a key set, loading never stops: past the end each step calls onLoad again.
        this.children.add(ComponentRegistry.createBoundedPiece(list2.getCompound(compound), world));
        ++compound;
        while (true) {
            if (compound < list2.size()) {
                this.children.add(ComponentRegistry.createBoundedPiece(list2.getCompound(compound), world));
            }
            else {
                this.onLoad(compoundTag);
            }
            ++compound;
        }
    }
    
    public void onLoad(final CompoundTag compoundTag) {
    }
    
    protected void layoutColumn(final World world, final Random random, final int margin) {
        final String stringKey = BoundedPiece.getStringKey();
        final int limit = world.getSeaLevel() - margin;
        int start = this.layout.getYSize() + 1;
        int top;
        int base;
        if (stringKey == null) {
            if (start < limit) {
                start += random.nextInt(limit - start);
            }
            top = start;
            base = this.layout.maxY;
        }
        else {
            top = start;
            base = limit;
        }
        final int shift = top - base;
        this.layout.offset(0, shift, 0);
        final Iterator<BoundedPiece> iterator = (Iterator<BoundedPiece>)this.children.iterator();
        if (stringKey != null) {
            iterator.next().offset(0, shift, 0);
        }
        while (iterator.hasNext()) {
            iterator.next().offset(0, shift, 0);
        }
    }
    
    protected void layoutRow(final World world, final Random random, final int lower, final int upper) {
        final String stringKey = BoundedPiece.getStringKey();
        final int range = upper - lower + 1 - this.layout.getYSize();
        int target;
        if (stringKey == null) {
            if (range > 1) {
                target = lower + random.nextInt(range);
            }
            else {
                target = lower;
            }
        }
        else {
            target = range;
        }
        final int shift = target - this.layout.minY;
        this.layout.offset(0, shift, 0);
        final Iterator<BoundedPiece> iterator = (Iterator<BoundedPiece>)this.children.iterator();
        if (stringKey != null) {
            iterator.next().offset(0, shift, 0);
        }
        while (iterator.hasNext()) {
            iterator.next().offset(0, shift, 0);
        }
    }
    
    public boolean isEnabled() {
        return true;
    }
    
    public boolean canAccept(final ChunkPos chunkPos) {
        return true;
    }
    
    public void onAccept(final ChunkPos chunkPos) {
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    // Decodes the key table in two passes with different salts.
    static {
        final String[] array = new String[9];
        int count = 0;
        String source = "";
        int length = "".length();
        char chunk = '\u0002';
        int position = -1;
        int salt = 13;
        boolean last = false;
        while (true) {
            ++position;
            final char[] chars = source.substring(position, position + chunk).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                final int mask;
                switch (i % 7) {
                    case 0:
                        mask = 17;
                        break;
                    case 1:
                        mask = 76;
                        break;
                    case 2:
                        mask = 111;
                        break;
                    case 3:
                        mask = 63;
                        break;
                    case 4:
                        mask = 2;
                        break;
                    case 5:
                        mask = 118;
                        break;
                    default:
                        mask = 58;
                        break;
                }
                chars[i] = (char)(chars[i] ^ (salt ^ mask));
            }
            array[count++] = new String(chars).intern();
            if ((position += chunk) < length) {
                chunk = source.charAt(position);
                continue;
            }
            if (last) {
                break;
            }
            source = "";
            length = "".length();
            chunk = '\u0006';
            position = -1;
            salt = 27;
            last = true;
        }
        keys = array;
    }
}
