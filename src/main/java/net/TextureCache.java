/*
 * Holds a GlCapability built with the constant 3553 and a reference count that starts at zero.
 */
package net;

class TextureCache {

    public GlCapability texture = new GlCapability(3553);
    public int refCount = 0;

    private static final String stringKey = "";

    private TextureCache() { }

    TextureCache(GlModeMap glModeMap) {
        this();
    }

}
