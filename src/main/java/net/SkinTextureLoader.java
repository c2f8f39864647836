package net;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

class SkinTextureLoader implements Runnable {
	final TextureFetchTask owner;
	private final Map textures;
	private final SkinLoadListener callback;

	SkinTextureLoader(TextureFetchTask fetchTask, Map map, SkinLoadListener dummyMethodObj) {
		this.owner = fetchTask;
		this.textures = map;
		this.callback = dummyMethodObj;
	}

	@Override
	public void run() {
		boolean hasFlags = IntFlagStore.getFlags()!=null;
		boolean present = textures.containsKey(MinecraftProfileTexture.Type.SKIN);

		if (!hasFlags) {
			if (present) {
				TextureFetchTask.getOwner(this.owner).loadTexture( (MinecraftProfileTexture) this.textures.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN, this.callback);
			}
			present = textures.containsKey(MinecraftProfileTexture.Type.CAPE);
		}

		if (present) {
			TextureFetchTask.getOwner(this.owner).loadTexture( (MinecraftProfileTexture) this.textures.get(MinecraftProfileTexture.Type.CAPE), MinecraftProfileTexture.Type.CAPE, this.callback);
		}
	}
}
