/*
 * Extends Descriptor with a StringFormatter model and three float dimensions; every field is final
 * and set in the constructor, with index, label and visibility passed up to Descriptor.
 */
package net;

public class LocatedDescriptor extends Descriptor {
    private final StringFormatter model;
    private final float width;
    private final float height;
    private final float depth;

    /**
     * The three floats map in order to width, height and depth.
     */
    public LocatedDescriptor(int n, String string, boolean bl, StringFormatter stringFormatter, float f, float f2, float f3) {
        super(n, string, bl);
        this.model = stringFormatter;
        this.width = f;
        this.height = f2;
        this.depth = f3;
    }

    public StringFormatter getModel() {
        return this.model;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public float getDepth() {
        return this.depth;
    }
}
