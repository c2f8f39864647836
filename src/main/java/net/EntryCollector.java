/*
 * For each key in the given set, gets or creates a sprite in the visited atlas and records the
 * key-to-sprite pair in the owner's sprite map.
 */
package net;

import java.util.Iterator;
import java.util.Set;

class EntryCollector implements Visitor {
   final ModelGraphLoader owner;
   private final Set keys;

   EntryCollector(ModelGraphLoader owner, Set keys) {
      this.owner = owner;
      this.keys = keys;
   }

   @Override
   public void visit(TextureAtlas atlas) {
      Entity2[] loaders = ResourceId.getLoaders();

      Iterator iterator = this.keys.iterator();
      // checkNext alternates between asking hasNext and fetching the next key; the loop returns
      // once hasNext is false.
      boolean checkNext = loaders == null;

      while(true) {
         if (checkNext) {
            if (iterator.hasNext()) {
               checkNext = false;
               continue;
            }
         }

         if (!checkNext) {
            ResourceKey2 key = (ResourceKey2)iterator.next();
            Sprite sprite = atlas.getOrCreateSprite(key);
            ModelGraphLoader.getSpriteMaps(this.owner).put(key, sprite);
            checkNext = true;
            continue;
         }

         return;
      }
   }
}
