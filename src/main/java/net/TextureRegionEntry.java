/*
 * Pairs a texture region with an integer that serves as its ResourceListener weight, and hands out
 * a new TextureRegion built from the stored one on each getValue call.
 */
package net;

public class TextureRegionEntry implements ResourceListener {
    private final TextureRegion state;
    private final int index;

    TextureRegionEntry(final TextureRegion state, final int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public int getWeight() {
        // The constructor's index is returned unchanged as the weight.
        return this.index;
    }

    public TextureRegion copyState() {
        return new TextureRegion(this.state);
    }

    @Override
	public Object getValue() {
        return this.copyState();
    }
}
