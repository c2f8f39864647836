/*
 * Holds a registry built from entries on reload and resolves ids against it, returning a default
 * entry for a null or unknown id. reload must run before get is given a non-null id, since the
 * registry is unset until then.
 */
package net;

public class WorldGenHolder implements Index {
   private KeyValueIterable registry;
   private final TextureAtlas atlas;
   private final GenHelper helper;
   private WorldAccess fallback;

   public WorldGenHolder(TextureAtlas atlas) {
      super();
      this.atlas = atlas;
      // The helper receives this holder, so it can reach the atlas and registry.
      this.helper = new GenHelper(this);
   }

   @Override
   public void reload(EntryRegistry entries) {
      // Order matters: the registry is baked first, the fallback is read from it, and only then is
      // the helper refreshed.
      this.registry = new ModelGraphLoader(entries, this.atlas, this.helper).bake();
      this.fallback = (WorldAccess)this.registry.get(ModelGraphLoader.defaultModel);
      this.helper.refresh();
   }

   // Falls back to the default entry when the id is null or not registered.
   public WorldAccess get(ResourceId id) {
      if (id == null) {
         return this.fallback;
      }

      WorldAccess found = (WorldAccess)this.registry.get(id);
      return found == null ? this.fallback : found;
   }

   public WorldAccess getFallback() {
      return this.fallback;
   }

   public TextureAtlas getAtlas() {
      return this.atlas;
   }

   public GenHelper getHelper() {
      return this.helper;
   }
}
