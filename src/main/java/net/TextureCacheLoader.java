/*
 * A Guava cache loader that turns a GameProfile key into its texture map by asking the client
 * instance's skin texture manager, with the second argument set to false.
 */
package net;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

import java.util.Map;

class TextureCacheLoader extends CacheLoader {
   final SkinTextureManager manager;

   TextureCacheLoader(SkinTextureManager manager) {
      this.manager = manager;
   }

   public Map fetchTextures(GameProfile profile) throws Exception {
      return Minecraft2.getInstance().getSkinTextureManager().getTextures(profile, false);
   }

   @Override
   public Object load(Object key) throws Exception {
      return this.fetchTextures((GameProfile) key);
   }
}
