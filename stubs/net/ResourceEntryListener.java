// Stand-in for the host game engine's sound entry that plays another sound event (not rebuilt here): its weight is
// the entry's and its value is the named event's sound.
package net;

public class ResourceEntryListener implements ResourceListener {
    private final ResourceLoader loader;
    private final String namespace;
    private final ExportSettings setting;

    public ResourceEntryListener(ResourceLoader loader, String namespace, ExportSettings setting) {
        this.loader = loader;
        this.namespace = namespace;
        this.setting = setting;
    }

    @Override
    public int getWeight() {
        return this.setting.getLayer();
    }

    @Override
    public Object getValue() {
        return new ResourceKey2(this.namespace, this.setting.getName());
    }
}
