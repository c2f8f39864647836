/*
 * Points to a registry entry by a key made from a name and the settings' name. The registry is
 * read again on every call, so results follow its current contents. A missing entry gives weight 0
 * or ResourceLoader.DEFAULT_TRANSFORM, and getValue returns the same as getEntry.
 */
package net;

class RegistryRef implements ResourceListener {
	final ResourceKey2 key;

	final ResourceLoader registry;

	RegistryRef(ResourceLoader loader, String name, ExportSettings settings) {
		this.registry = loader;
		this.key = new ResourceKey2(name, settings.getName());
	}

	@Override
	public int getWeight() {
		Keyed entry = (Keyed) ResourceLoader.getRegistry(this.registry).get(this.key);
		return entry == null ? 0 : entry.getWeight();
	}

	public TextureRegion getEntry() {
		Keyed entry = (Keyed) ResourceLoader.getRegistry(this.registry).get(this.key);
		return entry == null ? ResourceLoader.DEFAULT_TRANSFORM
				: entry.pick();
	}

	@Override
	public Object getValue() {
		return this.getEntry();
	}
}
