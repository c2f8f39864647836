/*
 * Abstract base for panels that keep a ContextMenu, a ConfigEntry2, mutable width and height, and
 * an enabled flag, leaving ticking, clicks, keys, placement and size to subclasses.
 */
package net;

public abstract class AbstractPanel
{
    private final ContextMenu world;
    private final ConfigEntry2 settings;
    protected int width;
    protected int height;
    private boolean enabled;
    private static int[] cache;

    static {
        if(getCache() == null)
            setCache(new int[2]);
    }


    /**
     * size becomes width and offs becomes height; enabled starts false.
     */
    public AbstractPanel(int size, int offs, ContextMenu world, ConfigEntry2 registry)
    {
        this.world = world;
        this.settings = registry;
        this.width = size;
        this.height = offs;
    }


    public abstract void tick();

    public abstract void handleClick(int x, int y);

    public abstract boolean canPlace(int x, int y, int selectedSlot);

    public abstract void placeAt(int x, int y, int z);

    public abstract void handleKey(char i, int selected);

    public abstract int getSize();


    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }


    public boolean isEnabled()
    {
        return this.enabled;
    }



    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public ConfigEntry2 getSettings()
    {
        return this.settings;
    }

    public static void setCache(int[] cache) {
        AbstractPanel.cache = cache;
    }

    public static int[] getCache() {
        return cache;
    }
}
