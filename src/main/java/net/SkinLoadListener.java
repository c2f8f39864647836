/*
 * Callback receiving a loaded skin's texture type, its resource location and its profile texture.
 */
package net;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

public interface SkinLoadListener {
   void onSkinLoaded(Type type, ResourceKey2 location, MinecraftProfileTexture texture);
}
